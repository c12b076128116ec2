/*
 * Provides a Destroy call that does nothing, for callers that release the notice feature.
 */
package com.brivotor.lib;

public class A5NoticeControl {

	// 公告未启动时无需释放
	public static void Destroy() {
		
	}
}
