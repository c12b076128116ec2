package com.brivotor.lib;

import android.app.Activity;

// 测试用宿主: finish() 抛出 ExitReached, 使 A5Lib.exitActivity() 停在 System.exit 之前
public class ExitTrapActivity extends Activity {

	/**
	 * It is unchecked so that it can leave finish(), which declares no exceptions.
	 */
	public static class ExitReached extends RuntimeException {
	}

	@Override
	public void finish() {
		throw new ExitReached();
	}
}
