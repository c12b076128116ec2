// Stand-in for cn.egame.terminal.paysdk.EgamePayListener, China Telecom egame billing SDK's result listener.
package cn.egame.terminal.paysdk;

public interface EgamePayListener {
	void payCancel(String alias);

	void payFailed(String alias, int errorCode);

	void paySuccess(String alias);
}
