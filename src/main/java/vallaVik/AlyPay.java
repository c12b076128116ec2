/*
 * Starts an A5 payment for an item index and turns the library's result code into a message and
 * success flag for GameLogic.NotifyWMAResult. payCommand returns at once after posting, so the
 * result arrives later through the callback. The GameLogic passed to the constructor is shared by
 * every callback. showResult is separate and only shows a short toast on GameActivity.
 */
package vallaVik;

import android.os.Handler;
import android.widget.Toast;

import com.brivotor.lib.A5Lib;
import com.brivotor.lib.pay.A5PayCallback;

import javax.microedition.lcdui.GameActivity;

import main.GameLogic;

/**
 * 执行计费指令的类
 * @packageName vallaVik
 * @className AlyPay
 */
public class AlyPay {
    private static Handler mHandler = new Handler();
    private static Handler mHandler2 = new Handler();
    private GameLogic logic;

    public AlyPay(GameLogic l){
        logic=l;
    }

    /**
     * Posts the payment instead of calling pay directly, so it runs on the thread of the looper
     * mHandler was bound to when the class loaded.
     */
    public void payCommand(final int index) {
        mHandler.post(new Runnable() { //在安卓线程中运行
            public void run() {
                pay(index);
            }
        });
    }

    private void pay(final int fellIndex) {
        // Only result code 1 passes true. For example, a cancel (2) still notifies GameLogic, but
        // with "取消支付!" and false.
        A5Lib.A5Pay.pay(fellIndex, new A5PayCallback(){
            @Override
            public void onPayResult(int resultCode, int index) {
                // 0 失败, 1 成功, 2 取消, 3 超时
                switch ( resultCode ) {
                    case 0:
                        logic.NotifyWMAResult("支付失败!", false);
                        break;
                    case 1:
                        logic.NotifyWMAResult("支付成功!", true);
                        break;
                    case 2:
                        logic.NotifyWMAResult("取消支付!", false);
                        break;
                    case 3:
                        logic.NotifyWMAResult("支付超时!", false);
                        break;
                    // Codes outside 0 to 3 send no notification, so GameLogic hears nothing for
                    // that payment.
                    default:
                        break;
                }
            }
        });
    }

    public void showResult(final String msg) {
        mHandler2.post(new Runnable() { //在安卓线程中运行
            public void run() {
                Toast.makeText(GameActivity.getInstance(),
                        msg,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }
}
