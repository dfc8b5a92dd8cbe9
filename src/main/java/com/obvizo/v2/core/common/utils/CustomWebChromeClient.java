package com.obvizo.v2.core.common.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obvizo.v2.core.common.utils.activityresult.ActivityResultManager;
import com.obvizo.v2.core.common.utils.activityresult.GBActivityResultContracts;
import com.obvizo.v2.core.common.utils.activityresult.PickOrCaptureMediaRequest;
import com.obvizo.v2.core.data.languages.Languages;
import com.obvizo.v2.modules.geoloc.GBGeolocModuleManager;
import com.obvizo.v2.modules.geoloc.interfaces.IGeolocModuleInterface;

import kotlin.Unit;

public final class CustomWebChromeClient extends WebChromeClient {

    private static final String TAG = CustomWebChromeClient.class.getSimpleName();

    // Allow to manage console logs to debug easily
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        String message = String.format("[Line: %s] [Id: %s] %s",
                consoleMessage.lineNumber(),
                consoleMessage.sourceId(),
                consoleMessage.message());

        // DEBUG, WARNING and ERROR map to the matching GBLog level, and every other level, such as
        // LOG or TIP, is logged as verbose.
        switch (consoleMessage.messageLevel()) {
            case DEBUG:
                GBLog.d(TAG, message);
                break;
            case WARNING:
                GBLog.w(TAG, message);
                break;
            case ERROR:
                GBLog.e(TAG, message);
                break;
            default:
                GBLog.v(TAG, message);
                break;
        }

        // Returning true marks the message as handled, so the WebView does not log it again on its
        // own.
        return true;
    }

    // Shows JS alerts in a native dialog, alerts without message are confirmed directly
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // When the message fails Utils.isStringValid, the alert is confirmed at once with no
        // dialog, so the page script resumes immediately.
        if (!Utils.isStringValid(message)) {
            result.confirm();
        } else {
            // The dialog cannot be cancelled, so closing it goes through the OK button, which
            // calls result.confirm(). A dialog dismissed without that call would leave the
            // JsResult unanswered and the page script waiting.
            final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message)
                    .setPositiveButton(Languages.getOk(), (dialog, which) -> result.confirm())
                    .setCancelable(false)
                    .create()
                    .show();
        }
        // Returning true tells the WebView that this client shows the alert and will answer the
        // JsResult itself.
        return true;
    }

    // Allow to enable geoloc in the web content
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (GBGeolocModuleManager.getInstance().isModuleActivated()
                && ((IGeolocModuleInterface) GBGeolocModuleManager.getInstance().getBridgeImplementation()).isForegroundPermissionGranted()) {
            // retain is false, so the grant is not remembered and the prompt is raised again for
            // this origin on its next request.
            callback.invoke(origin, true, false);
        }
    }

    // Only a one-resource video capture request is handled: it is granted if the camera permission
    // is granted, otherwise the camera permission is asked to the user first
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (request.getResources() != null
                && request.getResources().length == 1
                && request.getResources()[0].contentEquals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {

            // When the permission is already held, the requested resource is granted at once;
            // otherwise the grant or deny waits for the permission dialog's answer.
            if (PermissionsUtils.isCameraPermissionGranted()) {
                request.grant(request.getResources());
            } else {
                ActivityResultManager.INSTANCE.launchRequestPermission(Manifest.permission.CAMERA,
                        cameraPermission -> {
                            if (cameraPermission) {
                                request.grant(request.getResources());
                            } else {
                                request.deny();
                            }
                            // The lambda returns null only to satisfy the Kotlin function type
                            // that the manager expects.
                            return null;
                        });
            }
        }
    }

    // Allow to get the pictures/videos from the gallery or from the camera
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, FileChooserParams fileChooserParams) {
        if (fileChooserParams != null) {
            final String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes != null && acceptTypes.length == 1) {
                final String acceptedType = acceptTypes[0];
                GBActivityResultContracts.PickOrCaptureMediaResultContract.VisualMediaType visualMediaType = null;
                if ("image/*".contentEquals(acceptedType)) {
                    visualMediaType = GBActivityResultContracts.PickOrCaptureMediaResultContract.VisualMediaType.PICTURE;
                }
                // The two checks compare against different strings, so at most one of them sets
                // visualMediaType.
                if ("video/*".contentEquals(acceptedType)) {
                    visualMediaType = GBActivityResultContracts.PickOrCaptureMediaResultContract.VisualMediaType.VIDEO;
                }

                if (visualMediaType != null) {
                    // When capture permission is already held, no choice popup is shown and the
                    // request launches directly.
                    if (PermissionsUtils.isCameraPermissionForCaptureMediaGranted()) {
                        launchPickOrCaptureMedia(filePathCallback, visualMediaType);
                    } else {
                        // The final copy is needed because the anonymous listener can only capture
                        // effectively final locals, and visualMediaType is assigned more than once
                        // above.
                        final GBActivityResultContracts.PickOrCaptureMediaResultContract.VisualMediaType finalVisualMediaType = visualMediaType;
                        MediaUtils.INSTANCE.showMediaTypeChoicePopup(webView.getContext(), MediaUtils.MediaType.PICTURE, new MediaUtils.MediaGetterListener() {
                            @Override
                            public void onMediaGetterSelected(MediaUtils.MediaGetterType type) {
                                // Choosing the camera rechecks the permission and, if it is still
                                // missing, asks for it before launching.
                                if (type == MediaUtils.MediaGetterType.CAMERA) {
                                    if (PermissionsUtils.isCameraPermissionForCaptureMediaGranted()) {
                                        launchPickOrCaptureMedia(filePathCallback, finalVisualMediaType);
                                    } else {
                                        ActivityResultManager.INSTANCE.launchRequestPermission(Manifest.permission.CAMERA,
                                                cameraPermission -> {
                                                    if (cameraPermission) {
                                                        launchPickOrCaptureMedia(filePathCallback, finalVisualMediaType);
                                                    } else {
                                                        filePathCallback.onReceiveValue(null); // Reset callback so that the webview can re-use it

                                                        // Both listener methods are empty because
                                                        // filePathCallback was already answered with null
                                                        // just above.
                                                        PermissionsUtils.showPermissionCameraOnSettingsPopupIfNeeded(webView.getContext(), new PermissionsUtils.CameraPermissionSettingsPopupListener() {
                                                            @Override
                                                            public void onSettingsRedirectionClicked() {
                                                                // nothing, the uri callback is already reset
                                                            }

                                                            @Override
                                                            public void onCancel() {
                                                                // nothing, the uri callback is already reset
                                                            }
                                                        });
                                                    }
                                                    return null;
                                                });
                                    }
                                } else {
                                    // Any non-camera choice launches the same request. Without the
                                    // camera permission, launchPickOrCaptureMedia builds it with
                                    // capture turned off.
                                    launchPickOrCaptureMedia(filePathCallback, finalVisualMediaType);
                                }
                            }

                            @Override
                            public void onMediaGetterDismissed() {
                                filePathCallback.onReceiveValue(null); // Reset callback so that the webview can re-use it
                            }
                        });
                    }
                    // true is returned before the user picks anything; the answer reaches
                    // filePathCallback later, from the popup or activity result callbacks.
                    return true;
                }
            }
        }

        // Fallback to select multiple contents from the gallery
        ActivityResultManager.INSTANCE.launchGetMultipleContentFromGallery(uris -> {
            // The list is copied into an array of the same size, so an empty selection gives a
            // zero-length array rather than null.
            Uri[] multipleUris = new Uri[uris.size()];
            uris.toArray(multipleUris);
            filePathCallback.onReceiveValue(multipleUris);
            return Unit.INSTANCE;
        });
        return true;
    }

    /**
     * Builds the request with capture enabled only if the camera permission is held at launch
     * time. It then passes the single selected or captured URI back to the WebView.
     */
    private void launchPickOrCaptureMedia(ValueCallback filePathCallback, GBActivityResultContracts.PickOrCaptureMediaResultContract.VisualMediaType visualMediaType) {
        ActivityResultManager.INSTANCE.launchPickOrCaptureMedia(
                new PickOrCaptureMediaRequest.Builder()
                        .setProvideCaptureUri(PermissionsUtils.isCameraPermissionForCaptureMediaGranted())
                        .setMediaType(visualMediaType)
                        .build(),
                capturedOrSelectedMediaUri -> {
                    // A null URI, for example when nothing is picked, is passed on as null. The
                    // WebView treats this as a cancelled choice and frees the chooser for reuse.
                    Uri[] uris = capturedOrSelectedMediaUri != null ? new Uri[]{capturedOrSelectedMediaUri} : null;
                    filePathCallback.onReceiveValue(uris);
                    return null;
                });
    }

}
