/*
 * Game-side hook that ChallengeCallback runs when a challenge id is current.
 */
package com.brivotor.lib.community;

public interface A5ChallengeDelegate {
	void challenge();
}
