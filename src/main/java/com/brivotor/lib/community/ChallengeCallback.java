/*
 * Adapts an A5ChallengeDelegate to the IChallenge callback that CmCommunity.setChallengeDelegate
 * registers with GameCommunity.
 */
package com.brivotor.lib.community;

import cn.emagsoftware.gamecommunity.api.GameCommunity;
import cn.emagsoftware.gamecommunity.callback.IChallenge;

import com.brivotor.lib.util.StringUtils;

class ChallengeCallback implements IChallenge {
	final CmCommunity community;
	
	private final A5ChallengeDelegate delegate;

	ChallengeCallback(CmCommunity community, A5ChallengeDelegate delegate) {
		this.community = community;
		this.delegate = delegate;
	}

	@Override
	public void challenge() {
		// Forwards only when GameCommunity reports a non-blank current challenge id; otherwise the
		// call is dropped.
		if (!StringUtils.isBlank(GameCommunity
				.getCurrentChallengeId())) {
			delegate.challenge();
		}
	}
}
