/*
 * Wraps OkGo to send GET, form POST and file-upload POST requests, and reports each outcome
 * through the HttpCallBack interface. Each request method first checks connectivity through
 * AppUtil and rejects an empty URL, then runs the request asynchronously with a StringCallback. A
 * 200 response hands the body to onSuccess; any other code, or an exception while reading the
 * body, goes to onError, and both are posted to the main thread through the shared WeakHandler.
 * OkGo-level failures reach onFailure directly. One shared instance comes from getInstance on the
 * application context, and removeAllCookie clears OkGo's cookie store.
 */
package com.draremex.zl.http;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.draremex.basecommon.utils.WeakHandler;
import com.draremex.zl.app.BaseApplication;
import com.draremex.zl.util.AppUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;

import java.io.File;
import java.util.Map;

public class HttpHelper {


    /**
     * The handler is bound to the main looper, and success-path callbacks are posted through it so
     * callers receive them on the UI thread.
     */
    private WeakHandler mHandler;
    private Context context;
    private static HttpHelper httpHelper;
    /**
     * The instance is created lazily on the first call, using the application context so that it
     * does not hold an activity.
     */
    public static HttpHelper getInstance() {

        if(httpHelper == null) {
            httpHelper = new HttpHelper(BaseApplication.getmInstance());
        }

        return httpHelper;

    }

    /**
     * Because the constructor is public, callers can also build separate instances with another
     * context, and each one gets its own handler.
     */
    public HttpHelper(Context context){

        this.context = context;
        init();
    }

    private void init(){
        try {
            // If getMainLooper throws, the exception is only printed and mHandler stays null.
            mHandler = new WeakHandler(context.getMainLooper());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  get请求
     * @param tag
     * @param url
     * @param callBack
     */
    public void requestGet(String tag, String url, HttpCallBack callBack){
        // Delegates to the parameterised overload with a null map.
        requestGet(tag,url,null,callBack);
    }

    /**
     * get请求带参数
     * @param tag
     * @param url
     * @param params
     * @param callBack
     */
    public void requestGet(String tag,String url,Map<String,String> params,HttpCallBack callBack){

        // The check is skipped when context is null. When offline, a toast is shown and the method
        // returns without calling any callback method, so the caller hears nothing.
        if (context != null && !AppUtil.isConnNet()) {
            Toast.makeText(context, "网络断开，请检查您的网络设置！", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty URL returns silently, with no toast and no callback. The url must be non-null
        // because equals is called on it.
        if (url.equals("")) {
            return;
        }

        GetRequest<String> getRequest = OkGo.get(url);
        // The tag is set on the OkGo request, the map is passed with false as the second params
        // argument, and execute runs the call asynchronously.
        getRequest.tag(tag).params(params, false).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Only exactly 200 counts as success. For example, a 204 goes to the else
                    // branch and produces onError with "网络错误204".
                    if (response.code() == 200) {

                        // A null body makes toString throw; the catch below turns that into
                        // onError carrying the exception text.
                        final String result = response.body().toString();
                        // The callback is null-checked inside the runnable, so a null callBack
                        // silently drops the result.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onSuccess(result);
                                }
                            }
                        });
                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null){
                                    // The toast appears only when a callback is present, because
                                    // it sits inside the null check.
                                    Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                                    callBack.onError("网络错误" + response.code());
                                }
                            }
                        });
                    }
                } catch (final Exception e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null){
                                Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                                callBack.onError(e.toString() + "");
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                // OkGo reports transport failures here. Unlike the success path, this runs without
                // going through mHandler and ends in onFailure rather than onError.
                try {

                    if (!TextUtils.isEmpty(response.message())){
                        KLog.e(response.message());
                    }

                    KLog.e("sss  onResponse"+response.code()+"   "+response.message());
                    if (callBack != null){
                        Toast.makeText(context, "请求出错",
                                Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(response.message())){
                            // int plus String concatenates with no separator. For example, code
                            // 500 with message "Server Error" becomes "500Server Error".
                            callBack.onFailure(response.code()+ response.message());
                        }else {
                            // When the message is empty, the prefix is followed directly by the
                            // code, for example "请求出错404".
                            callBack.onFailure("请求出错" + response.code());
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * post请求
     * @param tag
     * @param url
     * @param params
     * @param callBack
     */
    public void requestPost(String tag, String url, Map<String,String> params,HttpCallBack callBack){

        if (context != null && !AppUtil.isConnNet()) {

            Toast.makeText(context, "网络断开，请检查您的网络设置！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (url.equals("")) {
            return;
        }
        PostRequest<String> postRequest = OkGo.post(url);

        // The flow matches requestGet except that the map is sent with a POST request.
        postRequest.tag(tag).params(params, false).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    if (response.code() == 200) {

                        final String result = response.body().toString();

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null){
                                    callBack.onSuccess(result);
                                }
                            }
                        });
                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null){
                                    Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                                    callBack.onError("网络错误" + response.code());
                                }
                            }
                        });
                    }
                } catch (final Exception e) {

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null){
                                Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                                callBack.onError(e.toString() + "");
                            }
                        }
                    });

                }

            }

            @Override
            public void onError(Response<String> response) {
                try {
                    if (!TextUtils.isEmpty(response.message())){
                        KLog.e(response.message());
                    }

                    // This logs response.toString() rather than the code and message that the GET
                    // variant logs.
                    KLog.e("sss  onResponse" + response.toString());

                    if (callBack != null){
                        Toast.makeText(context, "请求出错",
                                Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(response.message())){
                            callBack.onFailure(response.code()+ response.message());
                        }else {
                            callBack.onFailure("请求出错" + response.code());
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    public  void requestImg(String tag,String url,String key, File file, Map<String,String> params,final HttpCallBack callBack) {

        if (context != null && !AppUtil.isConnNet()) {
            Toast.makeText(context, "网络断开，请检查您的网络设置！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (url.equals("")) {
            return;
        }
        PostRequest<String> postRequest = OkGo.post(url);
        // The file is added under the given key next to the other params, which makes this POST
        // multipart; the response handling is identical to requestPost.
        postRequest.tag(tag).params(params, false).params(key,file).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (response.code() == 200) {

                        final String result = response.body().toString();

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null){
                                    callBack.onSuccess(result);
                                }
                            }
                        });
                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null){
                                    Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                                    callBack.onError("网络错误" + response.code());
                                }
                            }
                        });
                    }
                } catch (final Exception e) {

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null){
                                Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                                callBack.onError(e.toString() + "");
                            }
                        }
                    });

                }
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    if (!TextUtils.isEmpty(response.message())){
                        KLog.e(response.message());
                    }

                    KLog.e("sss  onResponse" + response.toString());

                    if (callBack != null){
                        Toast.makeText(context, "请求出错",
                                Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(response.message())){
                            callBack.onFailure(response.code()+ response.message());
                        }else {
                            callBack.onFailure("请求出错" + response.code());
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * 请求回调接口
     */
    public interface HttpCallBack{
        //请求成功返回数据
        void onSuccess(String result);
        //响应码不是200或处理结果出错
        void onError(String simpleMessage);
        //这是数据请求失败时的异常
        void onFailure(String msssage);
    }

    /**
     * This empties the cookie store of the global OkGo instance, so it affects every later OkGo
     * request, not just those sent through this helper.
     */
    public void removeAllCookie() {
        OkGo.getInstance().getCookieJar().getCookieStore().removeAllCookie();
    }

}
