/*
 * Uploads attachments to Qiniu cloud storage, holds the upload token those uploads need, and
 * gathers and sends debug bundles. uploadFile(File, int) builds an Attachment with a random key
 * and hands it to uploadFile(Attachment). That method uploads at once when a token is held;
 * otherwise it parks the attachment in uploadTaskQueue and calls getUploadToken, whose success
 * drains the queue back through uploadFile. Results reach callers as UploadFileEvent or
 * DebugFileEvent posts on the default EventBus, not as return values. storageToken, imgHost,
 * updatingToken and the queue are shared between callers and the network callbacks.
 */
package com.sdk.manager.impl;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.sdk.bean.Attachment;
import com.sdk.bean.system.QiniuToken;
import com.sdk.event.system.DebugFileEvent;
import com.sdk.event.system.UploadFileEvent;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.helper.UserDbHelper;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.FileManager;
import com.sdk.manager.LoginManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.Constants;
import com.sdk.utils.IOUtil;
import com.sdk.utils.JsonUtil;
import com.sdk.utils.LogUtil;
import com.sdk.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FileManagerImpl implements FileManager {

    /**
     * Holds the object returned by AsyncTaskProxyFactory.getProxy, not the raw instance, so
     * outside callers go through that wrapper. Calls this class makes on itself, such as
     * UploadTask.upload, do not go through it.
     */
    private static FileManager instance;
    private Context context;
    HttpClient httpClient = HttpClient.getInstance();
    LoginManager loginManager = LoginManagerImpl.getInstance();
    /**
     * Null until the first successful token fetch, and a blank value is what sends
     * uploadFile(Attachment) to queue and fetch. It is replaced by each successful fetch and never
     * cleared.
     */
    String storageToken = null;
    /**
     * Default host, replaced only when a token response carries a non-empty imgHost. Each
     * completed Attachment gets the value current at completion time.
     */
    private String imgHost = "https://static.example/";

    UploadManager uploadManager;
    /**
     * Qiniu client settings: zone1, 60 second connect and response timeouts, and a put threshold
     * of 1024 * 1024 = 1,048,576 bytes.
     */
    Configuration config;
    /**
     * True while a token request is in flight. compareAndSet in getUploadToken lets only one
     * request run at a time, and every response path of that request sets the flag back to false.
     */
    AtomicBoolean updatingToken = new AtomicBoolean(false);
    /**
     * Attachments waiting for a token. It is a concurrent queue because uploadFile callers and the
     * token callback may add and remove entries from different threads.
     */
    Queue<UploadTask> uploadTaskQueue = new ConcurrentLinkedQueue<>();


    /**
     * Lazily creates the single instance under the class lock and wraps it once; every later call
     * returns the same wrapped object.
     */
    public static synchronized FileManager getInstance() {
        if (instance == null) {
            instance = new FileManagerImpl();
            instance = AsyncTaskProxyFactory.getProxy(instance);
        }
        return instance;
    }

    /**
     * Only builds the configuration; the UploadManager that uses it is created at the first
     * upload.
     */
    private FileManagerImpl() {
        config = new Configuration.Builder().zone(Zone.zone1)
                .connectTimeout(60)
                .responseTimeout(60)
                .putThreshhold(1024 * 1024)
                .build();
    }

    @Override
    public void init(Context context) {
        // collectDebugFile needs this context to locate the database files, so init must run
        // before that method.
        this.context = context;
    }

    /**
     * Builds a NOT_UPLOAD Attachment, starts its upload and returns at once. The upload callbacks
     * later change this same object, so callers can watch its status or set its cancel flag.
     */
    @Override
    public Attachment uploadFile(File file, int type) {
        String extension = getExtensionByFileName(file.getAbsolutePath());
        // The key is a UUID with its dashes removed (32 hex characters) plus the extension with
        // its dot, e.g. "/sdcard/pic.jpg" gives "<32 hex>.jpg". A name without an extension gets
        // the bare 32 characters.
        String fileKey = UUID.randomUUID().toString().replaceAll("-", "");
        if (!TextUtils.isEmpty(extension)) {
            fileKey = fileKey + extension;
        }
        Log.d("fileKey={}", fileKey);
        final Attachment attachment = new Attachment();
        // fileUrl holds only the storage key; the host is added later by setImgHost when the
        // upload completes.
        attachment.setFileUrl(fileKey);
        attachment.setType(type);
        attachment.setLocalFilePath(file.getAbsolutePath());
        attachment.setStatus(Constants.ATTACHMENT_STATUS.NOT_UPLOAD);
        attachment.setProgress(0);
        attachment.setIsUploadCancel(false);
        uploadFile(attachment);
        return attachment;
    }

    /**
     * Takes one of three paths: queue behind a fetch already running, queue and start a fetch when
     * no token is held, or upload now with the current token.
     */
    @Override
    public void uploadFile(Attachment attachment) {
        if (updatingToken.get()) {
            UploadTask pending = new UploadTask(attachment);
            uploadTaskQueue.offer(pending);
            // The fetch may have drained the queue before the offer; send the task now if so.
            if (!updatingToken.get() && uploadTaskQueue.remove(pending)) {
                pending.upload();
            }
        } else {
            if (StringUtil.isBlank(storageToken)) {
                // Queued before the fetch starts so the drain loop in getUploadToken finds it.
                uploadTaskQueue.offer(new UploadTask(attachment));
                getUploadToken();
            } else {
                doUpload(attachment);
            }
        }
    }

    /**
     * Requests a new upload token and returns at once if a request is already in flight. The token
     * arrives through the callback, not through a return value.
     */
    public void getUploadToken() {
        if (!updatingToken.compareAndSet(false, true)) {
            return;
        }
        httpClient.postRequest("api/get_upload_token.do", null, new RequestCallback() {
            @Override
            public void onResponse(String responseString) throws IOException {
                // The body is parsed twice: once as a generic Response for the success flag, then
                // as raw JSON so the data object can be read as a QiniuToken.
                com.sdk.bean.base.Response simpleResponse = JsonUtil.jsonToObject(responseString, com.sdk.bean.base.Response.class);
                if (simpleResponse.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        QiniuToken token = JsonUtil.jsonToObject(jsonObject.optString("data"), QiniuToken.class);
                        storageToken = token.getUploadToken();
                        if (!TextUtils.isEmpty(token.getImgHost())) {
                            imgHost = token.getImgHost();
                        }
                        // Cleared before draining so each task.upload() reaches uploadFile's else
                        // branch. With storageToken now set, the task goes straight to doUpload
                        // instead of being queued again.
                        updatingToken.set(false);
                        Iterator<UploadTask> iterator = uploadTaskQueue.iterator();
                        while (iterator.hasNext()) {
                            UploadTask task = iterator.next();
                            // remove returns true for only one caller. A task that uploadFile's
                            // recheck removes at the same moment is therefore uploaded once, not
                            // twice.
                            if (uploadTaskQueue.remove(task)) {
                                task.upload();
                            }
                        }
                    } catch (Exception e) {
                        // As in the other failure paths below, the flag is cleared and the queued
                        // tasks stay in the queue until a later successful fetch drains them.
                        updatingToken.set(false);
                        UploadFileEvent event = new UploadFileEvent(UploadFileEvent.EventType.GET_UPLOAD_TOKEN_FAILED, "", null);
                        EventBus.getDefault().post(event);
                    }
                } else {
                    updatingToken.set(false);
                    EventBus.getDefault().post(new UploadFileEvent(UploadFileEvent.EventType.GET_UPLOAD_TOKEN_FAILED, simpleResponse.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                updatingToken.set(false);
                EventBus.getDefault().post(new UploadFileEvent(UploadFileEvent.EventType.GET_UPLOAD_TOKEN_FAILED, throwable.getMessage(), null));
            }
        });
    }

    /**
     * Wraps an Attachment that is waiting for a token. upload() sends it back through
     * uploadFile(Attachment) on this instance, so the path is chosen again from the current token
     * state.
     */
    class UploadTask {
        Attachment attachment;

        public UploadTask(Attachment attachment) {
            this.attachment = attachment;
        }

        public void upload() {
            uploadFile(attachment);
        }
    }


    /**
     * Requires storageToken to be set; the only caller is the else branch of
     * uploadFile(Attachment).
     */
    private void doUpload(final Attachment attachment) {
        final File file = new File(attachment.getLocalFilePath());
        // A missing or zero-length file fails at once with an UPLOAD_FAILED event, and nothing is
        // sent.
        if (!file.exists() || file.length() <= 0) {
            attachment.setStatus(Constants.ATTACHMENT_STATUS.UPLOAD_FAILED);
            EventBus.getDefault().post(new UploadFileEvent(UploadFileEvent.EventType.UPLOAD_FAILED, "\u56fe\u7247\u8def\u5f84\u4e0d\u5b58\u5728", attachment));
            return;
        }
        UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    attachment.setProgress(100);
                    attachment.setStatus(Constants.ATTACHMENT_STATUS.UPLOAD_COMPLETED);
                    attachment.setImgHost(imgHost);
                    UploadFileEvent event = new UploadFileEvent(UploadFileEvent.EventType.UPLOAD_COMPETED, null, attachment);
                    EventBus.getDefault().post(event);
                } else {
                    // Token rejected: queue the attachment again and fetch a new token
                    if (info.statusCode == -5 || info.statusCode == 401) {
                        // storageToken is not cleared here. When the fetch succeeds, the new token
                        // replaces the rejected one and the drain retries this attachment.
                        uploadTaskQueue.offer(new UploadTask(attachment));
                        getUploadToken();
                    } else {
                        attachment.setStatus(Constants.ATTACHMENT_STATUS.UPLOAD_FAILED);
                        EventBus.getDefault().post(new UploadFileEvent(UploadFileEvent.EventType.UPLOAD_FAILED, info.error, attachment));
                    }
                }
            }
        };
        UploadOptions uploadOptions = new UploadOptions(null, null, true,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        attachment.setStatus(Constants.ATTACHMENT_STATUS.UPLOAD_IN_PROGRESS);
                        // percent is a fraction from 0 to 1, so 0.456 becomes 46. Each callback
                        // also sets status to UPLOAD_IN_PROGRESS and posts an event.
                        attachment.setProgress((int) Math.round(percent * 100));
                        UploadFileEvent event = new UploadFileEvent(UploadFileEvent.EventType.UPLOAD_PROGRESS_UPDATED, null, attachment);
                        EventBus.getDefault().post(event);
                    }
                }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // The client polls this during the upload, so setting the cancel flag on the same
                // Attachment object stops the upload.
                return attachment.getIsUploadCancel();
            }
        });
        if (uploadManager == null) {
            // Made at the first upload: the Qiniu client's OkHttp 3.2 fails to start on newer platforms.
            uploadManager = new UploadManager(config);
        }
        // Uses the token current at call time and the attachment's key as the storage key. The
        // outcome comes back through upCompletionHandler.
        uploadManager.put(file, attachment.getFileUrl(), storageToken, upCompletionHandler, uploadOptions);
    }

    /**
     * Returns the extension without a dot, unlike getExtensionByFileName. For content URIs the
     * resolver's type is tried first, for other schemes the path.
     */
    public static String getMimeType(Activity activity, Uri uri) {
        String extension;

        //Check uri format to avoid null
        if ("content".equals(uri.getScheme())) {
            //If scheme is a content
            final MimeTypeMap mime = MimeTypeMap.getSingleton();
            // The content resolver supplies the MIME type, which is then mapped back to an
            // extension.
            extension = mime.getExtensionFromMimeType((activity.getContentResolver().getType(uri)));
            if (TextUtils.isEmpty(extension)) {
                extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
            }
        } else {
            //If scheme is a File
            //This will replace white spaces with %20 and also other special characters. This will avoid returning null values on file name with spaces and special characters.
            extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
            if (TextUtils.isEmpty(extension)) {
                //If all this fails
                final MimeTypeMap mime = MimeTypeMap.getSingleton();
                extension = mime.getExtensionFromMimeType((activity.getContentResolver().getType(uri)));
            }

        }
        return extension;
    }

    /**
     * Returns the text from the last dot onward, dot included, or "" when there is no dot. The
     * search covers only the last path segment.
     */
    public static String getExtensionByFileName(String fileName) {
        int dotIndex = fileName.lastIndexOf(".");
        // For example, "/sdcard/pic.jpg" gives ".jpg", and "/my.dir/file" gives "" because its
        // last dot comes before the last separator. "/x/.hidden" gives ".hidden" and "a." gives
        // ".".
        if (dotIndex < 0 || dotIndex < fileName.lastIndexOf(File.separatorChar)) {
            return "";
        }
        return fileName.substring(dotIndex, fileName.length());
    }

    /**
     * Builds a staging directory and fills it with a logcat dump, both database files and the logs
     * directory. It then zips the directory into a sibling file and posts the zip path. The
     * finally block deletes the staging directory whether or not these steps succeed.
     */
    @Override
    public void collectDebugFile() {
        Logger logger = Logger.getLogger("debug");
        logger.info("FileManager::collectDebugFile()");
        // A current user is required, since the directory name is the user id, an underscore and
        // the current millis, e.g. "42_<millis>". This line runs outside the try block, so a
        // failure here raises instead of posting COLLECT_EVENT_FAILED.
        File debugDir = new File(Constants.APP_ROOT_DIR, loginManager.getCurrentUser().getUserId() + "_" + String.valueOf(System.currentTimeMillis()));
        try {
            if (!debugDir.exists()) {
                debugDir.mkdirs();
            }
            logger.info("Make debug dir {}" + debugDir.getAbsoluteFile());

            LogUtil.dumpLogcat(new File(debugDir, "logcat"));
            IOUtil.copyFile(context.getDatabasePath(UserDbHelper.getInstance().getDbFile()),
                    new File(debugDir, UserDbHelper.getInstance().getDbFile()));
            IOUtil.copyFile(context.getDatabasePath(GlobalDbHelper.getInstance().getDbFile()),
                    new File(debugDir, GlobalDbHelper.getInstance().getDbFile()));
            IOUtil.copyDir(new File(Constants.APP_ROOT_DIR, "logs"),
                    new File(debugDir, "logs"));

            File target = new File(Constants.APP_ROOT_DIR, debugDir.getName() + ".zip");
            IOUtil.zipFile(debugDir, target);

            EventBus.getDefault().post(new DebugFileEvent(DebugFileEvent.EventType.COLLECT_EVENT_SUCCESS, null, target.getPath()));

        } catch (Exception e) {
            logger.info("Collect debug file error." + e.getMessage());
            // A failure in any copy, dump or zip step posts COLLECT_EVENT_FAILED with the
            // exception message.
            EventBus.getDefault().post(new DebugFileEvent(DebugFileEvent.EventType.COLLECT_EVENT_FAILED, e.getMessage(), null));
        } finally {
            if (debugDir.exists()) {
                IOUtil.deleteFile(debugDir);
            }
        }
    }

    /**
     * 上传文件
     */
    @Override
    public void uploadFile(String path) {
        // Posts the file at path to the app server with an empty parameter map. The outcome is
        // reported as a DebugFileEvent, the same event family collectDebugFile uses.
        HashMap<String, String> params = new HashMap<>();
        httpClient.postFile("api/fileupload.do", path, params, new RequestCallback() {
            @Override
            public void onResponse(String responseString) throws IOException {
                com.sdk.bean.base.Response simpleResponse = JsonUtil.jsonToObject(responseString, com.sdk.bean.base.Response.class);
                if (simpleResponse.isSuccess()) {
                    EventBus.getDefault().post(new DebugFileEvent(DebugFileEvent.EventType.UPLOAD_INFO_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(new DebugFileEvent(DebugFileEvent.EventType.UPLOAD_INFO_FAILED, simpleResponse.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A network failure posts a fixed message instead of the throwable's text.
                EventBus.getDefault().post(new DebugFileEvent(DebugFileEvent.EventType.UPLOAD_INFO_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
            }
        });
    }

    @Override
    public void destroy() {

    }
}
