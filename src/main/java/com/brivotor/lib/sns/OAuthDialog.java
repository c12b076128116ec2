/*
 * Shows a login page in a dialog-hosted WebView and watches page loads for the redirect address.
 * When a load starts at that address, the dialog closes and the full URL, query included, goes to
 * the listener; a user cancel reports onCancel instead. onCreate creates the progress dialog and
 * root layout before calling initLayout, which needs both. initLayout clears every cookie before
 * loading, so an earlier login session is not reused. Page starts show the progress dialog and
 * page finishes hide it.
 */
package com.brivotor.lib.sns;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

public class OAuthDialog extends Dialog {

	private WebView webView = null;
	private RelativeLayout contentLayout;
	private RelativeLayout webContainer;
	private ProgressDialog progressDialog;
    /**
     * May be null; both the cancel hook and the redirect check test it before calling.
     */
    A5WebViewListener listener = null;
    private String url;
    private Context context;
    private String redirectUrl;
    
	public OAuthDialog(Context context, String url, String redirectUrl, A5WebViewListener listener) {
		super(context);
		this.webView = null;
		
        this.url = url;
        this.context = context;
        this.redirectUrl = redirectUrl;
		this.listener = listener;
		// dismiss() after a redirect does not fire this hook, so only a user cancel such as the
		// back key reports onCancel.
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				if (OAuthDialog.this.listener != null) OAuthDialog.this.listener.onCancel();
			}
		});
	}
	
	/**
	 * Needs contentLayout, and the WebView client needs progressDialog; onCreate creates both
	 * before calling this.
	 */
	private void initLayout(){
        
		webContainer = new RelativeLayout(this.getContext());
        
        webView = new OAuthWebView(this, this.getContext());
		webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSaveFormData(false);
		webView.setWebViewClient(new OAuthWebViewClient());
		
		// Cookies are wiped before the load, so the page asks for a fresh login instead of reusing
		// a stored session.
		clearCookies(context, url);
		webView.loadUrl(url);
		webView.requestFocus();
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setVisibility(View.VISIBLE);
        
        LayoutParams relLp1 = new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT); 
        LayoutParams relLp2	= new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        
        contentLayout.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        
        DisplayMetrics dm = this.getContext().getResources().getDisplayMetrics();
        float density = dm.density;
        
        webContainer.setBackgroundResource(0);
        // Margins are 10dp converted to pixels, e.g. 15 px at density 1.5.
        relLp2.leftMargin = (int) (10 * density);
        relLp2.topMargin = (int) (10 * density);
        relLp2.rightMargin = (int) (10 * density);
        relLp2.bottomMargin = (int) (10 * density);
        
        this.webContainer.addView(webView, relLp2);
        this.webContainer.setGravity(Gravity.CENTER);
        
        relLp1.leftMargin = 0;
        // The top offset is 15 px at density 1, 25 px at 1.5, and otherwise one fifteenth of the
        // screen height, e.g. 128 px on a screen 1920 pixels high.
        if (density == 1){
        	relLp1.topMargin = 15;
        } else if (density == 1.5){
        	relLp1.topMargin = 25;
        } else {
        	relLp1.topMargin = dm.heightPixels / 15;
        }
        relLp1.rightMargin = 0;
        
        // Container height is 1.5 times the screen width; the rest goes to the bottom margin
        int h = (int) (dm.widthPixels * 1.5);
        // On a 1080x1920 screen at density 3, the top is 128, h is 1620 and the bottom margin is
        // 1920 - 128 - 1620 = 172; the value goes negative whenever 1.5 times the width exceeds
        // the remaining height, as in landscape.
        relLp1.bottomMargin = dm.heightPixels - relLp1.topMargin - h;
        
        contentLayout.addView(webContainer, relLp1);
	}
	
	class OAuthWebViewClient extends WebViewClient {
		
		@Override  
        public boolean shouldOverrideUrlLoading(WebView view, String url) {  

            return super.shouldOverrideUrlLoading(view, url);  
        }  

        @Override  
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        	// Reaching the redirect address ends the authorization and hands the URL to the listener
        	if (url.replaceAll("http[s\\:\\/\\/]+", "").startsWith(redirectUrl.replaceFirst("http[s\\:\\/\\/]+", ""))) {
            	progressDialog.show();
                OAuthDialog.this.dismiss();
                view.stopLoading();
                
				if (listener != null) {
					listener.onComplete(url);
				}
				Log.e("WebView", url.split("\\?")[0]);
        	}
            super.onPageStarted(view, url, favicon);  
            progressDialog.show();
        }  

        @Override  
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);  
            // Each finished page hides the progress dialog shown when the page started.
            progressDialog.dismiss();
        }  

	}
	
	/**
	 * 清空全部cookies
	 * @param context
	 * @param url 未使用
	 */
	@SuppressWarnings("deprecation")
	public static void clearCookies(Context context, String url) {   
		// createInstance must run before CookieSyncManager.getInstance is used for the final sync,
		// which pushes the removals to storage.
		CookieSyncManager.createInstance(context);
	    CookieManager cookieManager = CookieManager.getInstance();
	    cookieManager.setAcceptCookie(true);
	    cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Created before initLayout, because the WebView client shows and hides it on every page
        // load.
        progressDialog = new BackBlockingProgressDialog(this, this.getContext());  
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Loading...");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFeatureDrawableAlpha(0, 0);
        
        contentLayout = new RelativeLayout(this.getContext());
        // ADJUST_RESIZE lets the window shrink for the soft keyboard, so the login fields stay
        // visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initLayout();
        // contentLayout is attached only after initLayout has filled it.
        addContentView(contentLayout, new android.view.ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
    }
}
