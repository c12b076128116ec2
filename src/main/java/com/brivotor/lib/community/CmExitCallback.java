/*
 * Adapts the billing SDK's exit dialog to the game: confirming exits the activity through A5Lib,
 * and cancelling changes nothing.
 */
package com.brivotor.lib.community;

import cn.cmgame.billing.api.GameInterface;

import com.brivotor.lib.A5Lib;

class CmExitCallback implements GameInterface.GameExitCallback {
	CmExitCallback(CmExitCmd cmd) {
	}

	@Override
	public void onConfirmExit() {
		A5Lib.exitActivity();
	}

	@Override
	public void onCancelExit() {
		// 取消退出：留在游戏中（与 A5ExitActivity 的取消相同，游戏停在暂停画面，触摸继续）
	}
}
