package com.prirero.android.functions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.prirero.android.utils.ObjectMapperFactory;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.Logger;
import common.PrireRoUri;
import o.LineEndTypePair;

/**
 * Base for actions described by a PrireRoUri. Instances come from create, which picks the
 * subclass from the URI scheme and action and then sets the URI.
 */
public abstract class PrireRoFunction {
    protected static final String TAG = PrireRoFunction.class.getSimpleName();

    protected PrireRoUri mUri;

    /**
     * Never returns null. Any failure to build the handler is logged and yields an EmptyFunction,
     * including a handler class without an accessible no-argument constructor.
     */
    static public PrireRoFunction create(PrireRoUri uri) {
        try {
            PrireRoFunction newObject = PrireRoFunctionType.fromUri(uri).handlerClass.newInstance();
            newObject.setUri(uri);
            return newObject;
        } catch (Exception e) {
            Logger.error(TAG, "Unable to instantiate class from the uri: " + uri);
            return new EmptyFunction();
        }
    }

    public abstract void execute(Fragment contextFragment);

    /**
     * Helper function to add one param to map by key and this map can be used with a type safe PrireRoFunction.getParameters(Class)
     * @see PrireRoFunction#getParameters(Class)
     */
    public static Map<String, Object> addParam(@Nullable Map<String, Object> params, @NonNull LineEndTypePair<String, Object> paramToAdd) {
        return addParams(params, Collections.singletonList(paramToAdd));
    }

    /**
     * @see PrireRoFunction#addParam(Map, LineEndTypePair)
     */
    @NonNull
    public static Map<String, Object> addParams(@Nullable Map<String, Object> params,
                                                @Nullable List<LineEndTypePair<String, Object>> paramsToAdd) {
        // When params is null or there is nothing to add, params is returned unchanged.
        if (params != null && paramsToAdd != null && paramsToAdd.size() != 0) {
            boolean functionOperatesScriptActionAndPutsParamsToParamsKey = false;
            // For runscript, values are added under params["params"]["params"]. The outer and
            // innermost maps are created when missing.
            if (params.get("method") != null && ((String) params.get("method")).equalsIgnoreCase("runscript")) {
                functionOperatesScriptActionAndPutsParamsToParamsKey = true;
                // The nested values are cast to HashMap, so any map already stored under "params"
                // must be a HashMap.
                if (params.get("params") == null) {
                    params.put("params", new HashMap<String, Object>());
                }
                if (((HashMap) params.get("params")).get("params") == null) {
                    ((HashMap) params.get("params")).put("params", new HashMap<String, Object>());
                }
            } else {
                // For every other method, values go directly into params["params"], which is
                // created when missing.
                if (params.get("params") == null) {
                    params.put("params", new HashMap<String, Object>());
                }
            }
            for (LineEndTypePair<String, Object> param : paramsToAdd) {
                if (functionOperatesScriptActionAndPutsParamsToParamsKey) {
                    ((HashMap) ((HashMap) params.get("params")).get("params")).put(param.key, param.value);
                } else {
                    ((HashMap) params.get("params")).put(param.key, param.value);
                }
            }
        }

        return params;
    }

    /**
     * This method can be use to get a type safe access to the function params
     *
     * @param cls - A POJO class with fields that match the expected function params
     * @param <T> - just a placeholder for the type, you expect to get back, usually class of the <code>cls</code> parameter
     * @return <T>
     * @see PrireRoFunction#getParameters()
     */
    @Nullable
    public <T> T getParameters(Class<T> cls) {
        // Returns null when there is no URI, or when it has neither a params map nor rawParams.
        if (mUri != null && (mUri.params != null || mUri.queryParams != null)) {
            try {
                final ObjectMapper mapper = ObjectMapperFactory.getMapper();
                final T pojo;
                // A parsed params map takes precedence over rawParams.
                if (mUri.params != null) {
                    pojo = mapper.convertValue(mUri.params, cls);
                } else {
                    String paramsStr = mUri.queryParams;
                    // Escapes every '%' that is not followed by two hex digits, so URLDecoder does
                    // not throw on it. For example, "50%off" becomes "50%25off" and decodes back
                    // to "50%off".
                    paramsStr = paramsStr.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    // URL decoding also turns '+' into a space before the JSON is read.
                    paramsStr = URLDecoder.decode(paramsStr, "UTF-8");
                    pojo = mapper.readValue(paramsStr, cls);
                }
                return pojo;
            } catch (Exception e) {
                // If conversion or parsing fails, an empty instance from the no-argument
                // constructor is returned, or null if cls cannot be instantiated.
                showWarningLog("Failed to parse: " + mUri.queryParams + e.getMessage());
                try {
                    return cls.newInstance();
                } catch (InstantiationException | IllegalAccessException e1) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * @return parameters map
     * redirects to {@link PrireRoFunction#getParameters(Class)} with {@link Map} class when no params map is set
     */
    public Map<String, Object> getParameters() {
        if (mUri != null && mUri.params != null) {
            return mUri.params;
        } else {
            // With Map.class, rawParams is read into a map. This still returns null when there is
            // no URI or no rawParams.
            return getParameters(Map.class);
        }
    }

    public PrireRoUri getUri() {
        return mUri;
    }

    protected void setUri(PrireRoUri uri) {
        this.mUri = uri;
    }

    /**
     * @return true if function is executing before start and no UI is required & the system function is not an opennav or alert.
     */
    public boolean isBeforeStartFunctionWithoutUi() {
        // Opennav and alert handlers always report false, whatever beforeStartFlag says.
        final boolean isOpenNavOrAlert = this instanceof OpenNavFunction
                || this instanceof AlertFunction;
        if (isOpenNavOrAlert) {
            return false;
        } else {
            return mUri != null && mUri.beforeStart;
        }
    }

    @Override
    public String toString() {
        return "PrireRoFunction{" +
                "mUri=" + mUri +
                '}';
    }

    public void showWarningLog(@NonNull String message) {
        Logger.warn(message);
    }

    /**
     * For the prirero scheme, stringValue is matched against the URI action, ignoring case. The
     * first match in declaration order wins.
     */
    public enum PrireRoFunctionType implements Serializable {
        Alert("alert", AlertFunction.class),
        CloseFullScreen("closefullscreennav", CloseFullScreenNavFunction.class),
        CloseLastNav("closeLastNav", CloseLastNavFunction.class),
        Eval("eval", EvalFunction.class),
        FlushReplications("flushreplications", FlushReplicationsFunction.class),
        FlushWebViewsPool("flushwebviewspool", FlushWebViewsPoolFunction.class),
        HttpReq("httpreq", HttpReqFunction.class),
        NativeCall("nativecall", NativeCallFunction.class),
        OpenNav("opennav", OpenNavFunction.class),
        PresentNav("presentnav", PresentNavFunction.class),
        OpenEventsList("openeventslist", OpenEventsListFunction.class),
        OpenAppSettingsFunction("openappsettings", OpenAppSettingsFunction.class),
        OpenExternalUri("openexternaluri", OpenExternalUriFunction.class),
        PlaySound("playsound", PlaySoundFunction.class),
        SaveAttach("saveattach", SaveAttachFunction.class),
        ShowNav("shownav", ShowNavFunction.class),
        /**
         * This shares the empty string with UnknownFunction and is declared first. A prirero URI
         * with an empty action therefore resolves here.
         */
        SystemFunction("", SystemFunction.class),
        Vibrate("vibrate", VibrateFunction.class),
        AddToCalendarFunction("nativecalendar", AddToCalendarFunction.class),
        AddContactFunction("nativeaddressbook", AddContactFunction.class),
        RunScriptFunction("runscript", RunScriptFunction.class),
        OpenDocumentFunction("opendocument", OpenDocumentFunction.class),
        SignalFunction("signalhandler", SignalFunction.class),
        StepsFunction("steps", StepsFunction.class),
        PostInAppNotificationFunction("postnotification", PostInAppNotificationFunction.class),
        ResetNavigation("resetnavigation", ResetNavigationFunction.class),
        ShowLegalRequirements("showlegalrequirements", ShowLegalRequirementsFunction.class),
        ShareExternal("shareexternal", ShareExternalFunction.class),
        Logout("logout", LogoutFunction.class),
        PictureInPicture("startPictureInPicturePreview", PictureInPictureFunction.class),
        ActivateEvent("activateevent",ActivateEventFunction.class),
        ShowLoadingIndicator("showloadingindicator", ShowLoadingIndicatorFunction.class),
        BlockUser("blockuser", BlockUserFunction.class),
        UnknownFunction("", EmptyFunction.class);

        final String stringValue;
        final Class<? extends PrireRoFunction> handlerClass;

        PrireRoFunctionType(String stringValue, Class<? extends PrireRoFunction> handlerClass) {
            this.stringValue = stringValue;
            this.handlerClass = handlerClass;
        }

        public final String getStringValue() {
            return stringValue;
        }

        /**
         * A null URI or scheme gives UnknownFunction. Any scheme other than prirero gives
         * SystemFunction whatever the action is. A null or unmatched prirero action gives
         * UnknownFunction.
         */
        protected static PrireRoFunctionType fromUri(PrireRoUri uri) {
            if (uri == null || uri.scheme == null) {
                return UnknownFunction;
            }
            if (uri.scheme.equalsIgnoreCase("prirero")) {
                final String uriAction = uri.authority;
                for (PrireRoFunctionType value : values()) {
                    if (value.getStringValue().equalsIgnoreCase(uriAction)) {
                        return value;
                    }
                }
                return UnknownFunction;
            } else {
                return SystemFunction;
            }
        }
    }
}
