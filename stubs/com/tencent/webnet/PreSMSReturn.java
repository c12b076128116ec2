// Stand-in for com.tencent.webnet.PreSMSReturn, Tencent SMS billing SDK's description of a billing point.
package com.tencent.webnet;

public class PreSMSReturn {
	public boolean m_bSuccess;
	public String m_contents;
}
