// Stand-in for cn.emagsoftware.gamecommunity.callback.IChallenge, China Mobile game community SDK's challenge callback.
package cn.emagsoftware.gamecommunity.callback;

public interface IChallenge {
	void challenge();
}
