// Stand-in for cn.egame.terminal.moregame.MoreGameActivity, China Telecom egame's "more games" screen.
package cn.egame.terminal.moregame;

import android.app.Activity;
import android.os.Bundle;

public class MoreGameActivity extends Activity {
	public static Bundle getBundle(String bundleId) {
		Bundle b = new Bundle();
		b.putString("bundleId", bundleId);
		return b;
	}
}
