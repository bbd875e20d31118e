/*
 * Builds the request envelope shared by the app's network calls and posts it over HTTP. Each
 * method wraps a JsonObject body and a HeaderBean in a NetRequestBean, wraps that in a
 * BaseRequestBean, and serializes the result with Gson. The JSON then travels either as the single
 * form field inJsonData or as the raw request body through upJson. It goes to a base address from
 * Constant plus a path, to a full caller-given URL, or through FreeApi_NetUtils, and some methods
 * add Constant.TOKEN as the hiToken header or attach files. The singleton holds no request state,
 * so each call depends only on its arguments and the Constant values read at that moment.
 */
package com.valvidex.hiwork.utils;

import android.util.Log;

import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.net.BaseRequestBean;
import com.valvidex.hiwork.bean.net.HeaderBean;
import com.valvidex.hiwork.bean.net.NetRequestBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_EntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_NetUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

public class NetUtils {

    /**
     * Stays null until init runs; getInstance hands it back as is, so callers reached before init
     * get null.
     */
    private static NetUtils instance;

    private NetUtils() {
        // Since init only constructs when the field is null, this line is logged at most once.
        Log.e("Info", "NetUtils Construct");
    }

    /**
     * Synchronized so two threads calling init at the same time cannot both see null and create
     * separate instances; later calls do nothing.
     */
    public static synchronized void init() {
        if (instance == null) {
            instance = new NetUtils();
        }
    }

    /**
     * Never creates the instance itself, so init must have run first or any request method called
     * on this result throws NullPointerException.
     */
    public static NetUtils getInstance() {
        return instance;
    }

    /**
     * 请求 Constant.REQUEST_URL
     *
     * @param url          请求URL
     * @param TAG          TAG
     * @param transationId 用于区分请求类型
     * @param body         body请求内容
     * @param callback     回调
     */
    public <T> void requestPostNet(Object TAG, String url, String transationId, JsonObject body, FreeUI_EntityCallBack<T> callback) {
        // The header is built from transationId, so the same URL can carry different request
        // types; the finished form map goes to FreeApi_NetUtils with REQUEST_URL prepended rather
        // than being posted through OkGo here.
        NetRequestBean<JsonObject> netRequestBean = new NetRequestBean<>();
        netRequestBean.setBody(body);
        netRequestBean.setHeader(new HeaderBean(transationId));
        BaseRequestBean<JsonObject> baseRequestBean = new BaseRequestBean<>();
        baseRequestBean.setRequest(netRequestBean);
        Map<String, String> reUrl = new HashMap<>();
        // Gson writes the JsonObject body as a nested JSON object, not a quoted string, and the
        // whole envelope becomes the value of the one form field inJsonData.
        reUrl.put("inJsonData", new Gson().toJson(baseRequestBean));
        FreeApi_NetUtils.requestPostNet(Constant.REQUEST_URL + url, TAG, reUrl, callback);
    }

    /**
     * Unlike its five-argument neighbours, this overload takes no transationId, uses the
     * no-argument HeaderBean, and posts to Constant.USER instead of REQUEST_URL.
     */
    public <T> void requestPostNet(Object TAG, String url, JsonObject body, FreeUI_EntityCallBack<T> callback) {
        NetRequestBean<JsonObject> netRequestBean = new NetRequestBean<>();
        netRequestBean.setBody(body);
        netRequestBean.setHeader(new HeaderBean());
        BaseRequestBean<JsonObject> baseRequestBean = new BaseRequestBean<>();
        baseRequestBean.setRequest(netRequestBean);
        Map<String, String> reUrl = new HashMap<>();
        reUrl.put("inJsonData", new Gson().toJson(baseRequestBean));
        // TAG is attached so the request can later be cancelled by tag through OkGo; hiToken
        // carries Constant.TOKEN as read at this moment, so a token stored after the call does not
        // reach this request.
        OkGo.<T>post(Constant.USER + url).tag(TAG)
                .params(reUrl, true).headers("hiToken", Constant.TOKEN)
                .execute(callback);
    }

    /**
     * 请求 Constant.REQUEST_URL
     *
     * @param url          请求URL
     * @param TAG          TAG
     * @param transationId 用于区分请求类型
     * @param body         body请求内容
     * @param callback     回调
     */
    public <T> void requestPostNet(Object TAG, String url, String transationId, JsonObject body, FreeUI_SimpleDialogEntityCallBack<T> callback) {
        // Builds the same envelope as the FreeUI_EntityCallBack overload, but posts straight
        // through OkGo instead of FreeApi_NetUtils and sends no hiToken header; the callback's
        // static type decides which of the two the compiler picks.
        NetRequestBean<JsonObject> netRequestBean = new NetRequestBean<>();
        netRequestBean.setBody(body);
        netRequestBean.setHeader(new HeaderBean(transationId));
        BaseRequestBean<JsonObject> baseRequestBean = new BaseRequestBean<>();
        baseRequestBean.setRequest(netRequestBean);
        Map<String, String> reUrl = new HashMap<>();
        reUrl.put("inJsonData", new Gson().toJson(baseRequestBean));
        OkGo.<T>post(Constant.REQUEST_URL + url).tag(TAG)
                .params(reUrl, true)
                .execute(callback);
    }

    /**
     * 请求 Constant.REQUEST_OA_URL
     *
     * @param url          请求URL
     * @param TAG          TAG
     * @param transationId 用于区分请求类型
     * @param body         body请求内容
     * @param callback     回调
     */
    public <T> void requestPostNetOA(Object TAG, String url, String transationId, JsonObject body, FreeUI_EntityCallBack<T> callback) {
        // Same as the REQUEST_URL variant except that the base is REQUEST_OA_URL and the form map
        // is logged before sending.
        NetRequestBean<JsonObject> netRequestBean = new NetRequestBean<>();
        netRequestBean.setBody(body);
        netRequestBean.setHeader(new HeaderBean(transationId));
        BaseRequestBean<JsonObject> baseRequestBean = new BaseRequestBean<>();
        baseRequestBean.setRequest(netRequestBean);
        Map<String, String> reUrl = new HashMap<>();
        reUrl.put("inJsonData", new Gson().toJson(baseRequestBean));
        Log.e("request", reUrl.toString());
        FreeApi_NetUtils.requestPostNet(Constant.REQUEST_OA_URL + url, TAG, reUrl, callback);
    }

    //请求地址为 url + transationId
    public <T> void requestPostNetPms(Object TAG, String url, String transationId, JsonObject body, FreeUI_EntityCallBack<T> callback) {
        NetRequestBean<JsonObject> netRequestBean = new NetRequestBean<>();
        netRequestBean.setBody(body);
        netRequestBean.setHeader(new HeaderBean(transationId));
        BaseRequestBean<JsonObject> baseRequestBean = new BaseRequestBean<>();
        baseRequestBean.setRequest(netRequestBean);
        Map<String, String> reUrl = new HashMap<>();
        reUrl.put("inJsonData", new Gson().toJson(baseRequestBean));
        Log.e("request", reUrl.toString());
        FreeApi_NetUtils.requestPostNet(url + transationId, TAG, reUrl, callback);
    }

    /**
     * 请求 Constant.REQUEST_OA_URL
     *
     * @param url          请求URL
     * @param TAG          TAG
     * @param transationId 用于区分请求类型
     * @param body         body请求内容
     * @param callback     回调
     */
    public <T> void requestPostNetOA(Object TAG, String url, String transationId, JsonObject body, FreeUI_SimpleDialogEntityCallBack<T> callback) {
        // Posts straight through OkGo to REQUEST_OA_URL + url with the transationId header and no
        // hiToken.
        NetRequestBean<JsonObject> netRequestBean = new NetRequestBean<>();
        netRequestBean.setBody(body);
        netRequestBean.setHeader(new HeaderBean(transationId));
        BaseRequestBean<JsonObject> baseRequestBean = new BaseRequestBean<>();
        baseRequestBean.setRequest(netRequestBean);
        Map<String, String> reUrl = new HashMap<>();
        reUrl.put("inJsonData", new Gson().toJson(baseRequestBean));
        OkGo.<T>post(Constant.REQUEST_OA_URL + url).tag(TAG)
                .params(reUrl, true)
                .execute(callback);
    }

    /**
     * 用于请求服务器上的云盘
     */
    public <T> void requestPostNetWithCloudDiskUrl(Object TAG, String url, JsonObject body, FreeUI_SimpleEntityCallBack<T> callback) {
        // Typed with Object so the body slot can take either the JsonObject or a plain string;
        // body must be non-null because equals is called on it.
        NetRequestBean<Object> netRequestBean = new NetRequestBean<>();
        if (!body.equals("")) {
            netRequestBean.setBody(body);
        } else {
            netRequestBean.setBody("");
        }
        netRequestBean.setHeader(new HeaderBean());
        BaseRequestBean<Object> baseRequestBean = new BaseRequestBean<>();
        baseRequestBean.setRequest(netRequestBean);
        Log.e("request", StringEscapeUtils.unescapeJson(new Gson().toJson(baseRequestBean)));
        // Goes to the caller's full URL as a raw JSON body, with no inJsonData form field and no
        // hiToken header.
        OkGo.<T>post(url).tag(TAG)
                .isMultipart(true)
                .upJson(new Gson().toJson(baseRequestBean))
                .execute(callback);
    }

    /**
     * 用于云盘上传文件
     */
    public <T> void requestPostNetUpLoadCloudDiskUrl(Object TAG, String url, String filename, String path, String videoUrl, String multiUrl, List<File> mList, FreeUI_SimpleEntityCallBack<T> callback) {
        // mList must hold at least one file: only mList.get(0) is sent, under the field name
        // multiUrl, and an empty list throws IndexOutOfBoundsException before any request starts.
        // EmployeeID is read through Constant.USERINFOBEAN2, which must be set along with its
        // employee info, and name is filename passed through FileUtils.getFileNameNoEx.
        OkGo.<T>post(url).tag(TAG)
                .isMultipart(true)
                .params("EmployeeID", Constant.USERINFOBEAN2.getEmployeeInfo().getEmpId())
                .params("path", path)
                .params("name", FileUtils.getFileNameNoEx(filename))
                .params("videoPlayUrl", videoUrl)
                .params(multiUrl, mList.get(0))
                .execute(callback);
    }

    /**
     * 以表单参数 inJsonData 提交，并带 hiToken 头
     */
    public <T> void requestPostNetWithURL(Object TAG, String url, JsonObject body, FreeUI_SimpleEntityCallBack<T> callback) {
        // Sends the envelope as the inJsonData form field with the hiToken header; this and the
        // FreeUI_EntityCallBack overload further down differ only in callback type.
        NetRequestBean<JsonObject> netRequestBean = new NetRequestBean<>();
        netRequestBean.setBody(body);
        netRequestBean.setHeader(new HeaderBean());
        BaseRequestBean<JsonObject> baseRequestBean = new BaseRequestBean<>();
        baseRequestBean.setRequest(netRequestBean);
        Map<String, String> reUrl = new HashMap<>();
        reUrl.put("inJsonData", new Gson().toJson(baseRequestBean));
        Log.e("request", reUrl.toString());
        OkGo.<T>post(url).tag(TAG)
                .headers("hiToken", Constant.TOKEN)
                .isMultipart(true)
                .params(reUrl, true)
                .execute(callback);
    }

    /**
     * 以 JSON 正文提交，并带 hiToken 头
     */
    public <T> void requestPostNetForJson(Object TAG, String url, JsonObject body, FreeUI_EntityCallBack<T> callback) {
        // Unlike the form-field variants, the envelope goes out as the raw request body, with the
        // hiToken header.
        NetRequestBean<JsonObject> netRequestBean = new NetRequestBean<>();
        netRequestBean.setBody(body);
        netRequestBean.setHeader(new HeaderBean());
        BaseRequestBean<JsonObject> baseRequestBean = new BaseRequestBean<>();
        baseRequestBean.setRequest(netRequestBean);
        // The logged text is unescaped for readability; the body is sent exactly as serialized.
        Log.e("request", StringEscapeUtils.unescapeJson(new Gson().toJson(baseRequestBean)));
        OkGo.<T>post(url).tag(TAG)
                .isMultipart(true)
                .upJson(new Gson().toJson(baseRequestBean))
                .headers("hiToken", Constant.TOKEN)
                .execute(callback);
    }

    /**
     * Spelled with lowercase "rl", this pair sends the envelope as a raw JSON body, while
     * requestPostNetWithURL with uppercase "URL" sends it as the inJsonData form field, so the
     * letter case alone decides the wire format.
     */
    public <T> void requestPostNetWithUrl(Object TAG, String url, JsonObject body, FreeUI_SimpleEntityCallBack<T> callback) {
        NetRequestBean<JsonObject> netRequestBean = new NetRequestBean<>();
        netRequestBean.setBody(body);
        netRequestBean.setHeader(new HeaderBean());
        BaseRequestBean<JsonObject> baseRequestBean = new BaseRequestBean<>();
        baseRequestBean.setRequest(netRequestBean);
        Log.e("request", StringEscapeUtils.unescapeJson(new Gson().toJson(baseRequestBean)));
        OkGo.<T>post(url).tag(TAG)
                .isMultipart(true)
                .upJson(new Gson().toJson(baseRequestBean))
                .headers("hiToken", Constant.TOKEN)
                .execute(callback);
    }

    /**
     * Same as the overload above except for the callback type, which alone decides which one the
     * compiler picks.
     */
    public <T> void requestPostNetWithUrl(Object TAG, String url, JsonObject body, FreeUI_EntityCallBack<T> callback) {
        NetRequestBean<JsonObject> netRequestBean = new NetRequestBean<>();
        netRequestBean.setBody(body);
        netRequestBean.setHeader(new HeaderBean());
        BaseRequestBean<JsonObject> baseRequestBean = new BaseRequestBean<>();
        baseRequestBean.setRequest(netRequestBean);
        Log.e("request", StringEscapeUtils.unescapeJson(new Gson().toJson(baseRequestBean)));
        OkGo.<T>post(url).tag(TAG)
                .isMultipart(true)
                .upJson(new Gson().toJson(baseRequestBean))
                .headers("hiToken", Constant.TOKEN)
                .execute(callback);
    }

    /**
     * Form-field counterpart of the first requestPostNetWithURL, for FreeUI_EntityCallBack
     * callers, with hiToken set the same way.
     */
    public <T> void requestPostNetWithURL(Object TAG, String url, JsonObject body, FreeUI_EntityCallBack<T> callback) {
        NetRequestBean<JsonObject> netRequestBean = new NetRequestBean<>();
        netRequestBean.setBody(body);
        netRequestBean.setHeader(new HeaderBean());
        BaseRequestBean<JsonObject> baseRequestBean = new BaseRequestBean<>();
        baseRequestBean.setRequest(netRequestBean);
        Map<String, String> reUrl = new HashMap<>();
        reUrl.put("inJsonData", new Gson().toJson(baseRequestBean));
        Log.e("request", reUrl.toString());
        OkGo.<T>post(url).tag(TAG)
                .headers("hiToken", Constant.TOKEN)
                .isMultipart(true)
                .params(reUrl, true)
                .execute(callback);
    }

    public <T> void requestPostFilesNetWithURL(Object TAG, String url, JsonObject body, String multiUrl,
                                               List<File> mList, FreeUI_SimpleDialogEntityCallBack<T> callback) {
        // Every file in mList is sent under the one field name multiUrl, next to the inJsonData
        // form field; no hiToken header is added.
        NetRequestBean<JsonObject> netRequestBean = new NetRequestBean<>();
        netRequestBean.setBody(body);
        netRequestBean.setHeader(new HeaderBean());
        BaseRequestBean<JsonObject> baseRequestBean = new BaseRequestBean<>();
        baseRequestBean.setRequest(netRequestBean);
        Map<String, String> reUrl = new HashMap<>();
        reUrl.put("inJsonData", new Gson().toJson(baseRequestBean));
        Log.e("inJsonData", reUrl.toString());
        OkGo.<T>post(url).tag(TAG)
                .isMultipart(true)
                .addFileParams(multiUrl, mList)
                .params(reUrl, true)
                .execute(callback);
    }

    public <T> void requestPostTwoFilesNetWithURL(Object TAG, String url, JsonObject body,
                                                  String multiUrl, List<File> mList, String sealUrl, List<File> sealList,
                                                  FreeUI_SimpleDialogEntityCallBack<T> callback) {
        // Two file groups go out in one multipart request under their own field names, multiUrl
        // for mList and sealUrl for sealList, together with the inJsonData field.
        NetRequestBean<JsonObject> netRequestBean = new NetRequestBean<>();
        netRequestBean.setBody(body);
        netRequestBean.setHeader(new HeaderBean());
        BaseRequestBean<JsonObject> baseRequestBean = new BaseRequestBean<>();
        baseRequestBean.setRequest(netRequestBean);
        Map<String, String> reUrl = new HashMap<>();
        reUrl.put("inJsonData", new Gson().toJson(baseRequestBean));
        Log.e("inJsonData", reUrl.toString());
        OkGo.<T>post(url).tag(TAG)
                .isMultipart(true)
                .addFileParams(multiUrl, mList)
                .addFileParams(sealUrl, sealList)
                .params(reUrl, true)
                .execute(callback);
    }

    public <T> void requestPostNetOAFiles(Object TAG, String url, String transationId, JsonObject body,
                                          String multiUrl, List<File> mList, FreeUI_EntityCallBack<T> callback) {
        // Files plus inJsonData are posted to REQUEST_OA_URL + url with the transationId header;
        // requestPostNetFiles below does the same against REQUEST_URL.
        NetRequestBean<JsonObject> netRequestBean = new NetRequestBean<>();
        netRequestBean.setBody(body);
        netRequestBean.setHeader(new HeaderBean(transationId));
        BaseRequestBean<JsonObject> baseRequestBean = new BaseRequestBean<>();
        baseRequestBean.setRequest(netRequestBean);
        Map<String, String> reUrl = new HashMap<>();
        reUrl.put("inJsonData", new Gson().toJson(baseRequestBean));
        OkGo.<T>post(Constant.REQUEST_OA_URL + url).tag(TAG)
                .addFileParams(multiUrl, mList)
                .params(reUrl, true)
                .execute(callback);
    }

    /**
     * 上传图片文件
     *
     * @param TAG
     * @param url       请求路径
     * @param transType 作为 bucket 参数提交
     * @param besIcon   文件参数名
     * @param iconFile  图片文件
     * @param callback
     * @param <T>
     */
    public <T> void requestPostLogoFiles(Object TAG, String url, String transType, String besIcon, File iconFile, FreeUI_EntityCallBack<T> callback) {
        NetRequestBean<String> netRequestBean = new NetRequestBean<>();
        netRequestBean.setBody(transType);
        netRequestBean.setHeader(new HeaderBean());
        BaseRequestBean<String> baseRequestBean = new BaseRequestBean<>();
        baseRequestBean.setRequest(netRequestBean);
        Map<String, String> reUrl = new HashMap<>();
        reUrl.put("inJsonData", new Gson().toJson(baseRequestBean));
        Log.e("inJsonData", reUrl.toString());
        // The request carries two parts: iconFile under the field name besIcon, and transType
        // under bucket.
        OkGo.<T>post(url).tag(TAG)
                .params(besIcon, iconFile)
                .params("bucket", transType)
                .execute(callback);
    }


    public <T> void requestPostNetFiles(Object TAG, String url, String transationId, JsonObject body,
                                        String multiUrl, List<File> mList, FreeUI_EntityCallBack<T> callback) {
        NetRequestBean<JsonObject> netRequestBean = new NetRequestBean<>();
        netRequestBean.setBody(body);
        netRequestBean.setHeader(new HeaderBean(transationId));
        BaseRequestBean<JsonObject> baseRequestBean = new BaseRequestBean<>();
        baseRequestBean.setRequest(netRequestBean);
        Map<String, String> reUrl = new HashMap<>();
        reUrl.put("inJsonData", new Gson().toJson(baseRequestBean));
        OkGo.<T>post(Constant.REQUEST_URL + url).tag(TAG)
                .addFileParams(multiUrl, mList)
                .params(reUrl, true)
                .execute(callback);
    }

    public <T> void requestPostNetHiWork(Object TAG, String url, JsonObject body, FreeUI_EntityCallBack<T> callback) {
        NetRequestBean<JsonObject> netRequestBean = new NetRequestBean<>();
        netRequestBean.setBody(body);
        // url serves twice, as the header's id and as the path after REQUEST_HIWORK_URL, so url
        // "getList" builds its header from "getList" and posts to REQUEST_HIWORK_URL + "getList".
        netRequestBean.setHeader(new HeaderBean(url));
        BaseRequestBean<JsonObject> baseRequestBean = new BaseRequestBean<>();
        baseRequestBean.setRequest(netRequestBean);
        Map<String, String> reUrl = new HashMap<>();
        reUrl.put("inJsonData", new Gson().toJson(baseRequestBean));
        Log.e("inJsonData", reUrl.toString());
        FreeApi_NetUtils.requestPostNet(Constant.REQUEST_HIWORK_URL + url, TAG, reUrl, callback);
    }

}
