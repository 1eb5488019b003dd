/*
 * Stand-in for the app's missing native library "vira" (libvira.so).
 *
 * The app's own library hides the real base URLs, keys and header values; this file reproduces none
 * of them. Each exported function returns a setting read at run time, so that the app talks to the
 * stand-in server on this machine (stubs/server):
 *
 *   1. the Java system property  vira.<name>    (e.g. -Dvira.lbu=http://host:1234/auth/)
 *   2. the environment variable  VIRA_<NAME>    (e.g. VIRA_LBU=...)
 *   3. else a value derived from the shared settings below.
 *
 * Shared settings (system property first, then environment):
 *   base URL   vira.baseUrl / VIRA_BASE_URL, else http://127.0.0.1:<port>/ with <port> from
 *              vira.stub.port / VIRA_STUB_PORT (the stand-in server sets vira.baseUrl and
 *              vira.stub.port when it starts), else port 8080
 *   system     vira.system / VIRA_SYSTEM     (header value), else "vira-stand-in"
 *   api key    vira.apiKey / VIRA_API_KEY    (placeholder key), else "stand-in-api-key"
 *
 * Functions, by the class that declares them (see the callers in src/main/java):
 *   bu    base URL of the AI gateway (Retrofit base, ends in '/')     <base>
 *   lbu   login base URL, the caller appends sendOtp/verifyOtp/logout  <base>auth/
 *   ls    "system" header of the login calls                          <system>
 *   lgs   "gateway-system" header added to every gateway call         <system>
 *   cap   config host, the caller appends /service/barjavand@3/...    <base> without its last '/'
 *   cgp   "gateway-system" header of the config calls                 <system>
 *   msu   URL of the streaming (SSE) chat endpoint                    <base>meltevex/chat
 *   gs    "gateway-system" header of the chat stream                  <system>
 *   nak, sak, ak   API keys passed as the first argument of the speech calls   <api key>
 *   fsu   base URL of the static files, the caller appends a name     <base>files/
 *   tu    address of the ticketing web app                            <base>ticketing/web/
 *   ttc(t) ticketing web app address carrying the ticketing token t   <tu>?token=<t>
 *   cgwu, cup  tokens of the update/changelog helper                  "stand-in-cgwu" / "stand-in-cup"
 *
 * Built by build.xml (target "native") into target/native/libvira.so.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define VALUE_MAX 4096

/* Copies System.getProperty(key) into out; returns 1 when the property is set and not empty. */
static int property(JNIEnv *env, const char *key, char *out, size_t size) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) { (*env)->ExceptionClear(env); return 0; }
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;)Ljava/lang/String;");
    if (get == NULL) { (*env)->ExceptionClear(env); (*env)->DeleteLocalRef(env, system); return 0; }
    jstring jkey = (*env)->NewStringUTF(env, key);
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, jkey);
    int found = 0;
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
    } else if (value != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
        if (chars != NULL) {
            if (chars[0] != '\0') {
                snprintf(out, size, "%s", chars);
                found = 1;
            }
            (*env)->ReleaseStringUTFChars(env, value, chars);
        }
        (*env)->DeleteLocalRef(env, value);
    }
    (*env)->DeleteLocalRef(env, jkey);
    (*env)->DeleteLocalRef(env, system);
    return found;
}

/* A setting: the system property first, then the environment variable; 1 when found. */
static int setting(JNIEnv *env, const char *prop, const char *var, char *out, size_t size) {
    if (property(env, prop, out, size)) return 1;
    const char *value = getenv(var);
    if (value != NULL && value[0] != '\0') {
        snprintf(out, size, "%s", value);
        return 1;
    }
    return 0;
}

/* The stand-in server's base URL, always ending in '/'. */
static void base_url(JNIEnv *env, char *out, size_t size) {
    if (!setting(env, "vira.baseUrl", "VIRA_BASE_URL", out, size)) {
        char port[64];
        if (!setting(env, "vira.stub.port", "VIRA_STUB_PORT", port, sizeof port)) {
            snprintf(port, sizeof port, "%s", "8080");
        }
        snprintf(out, size, "http://127.0.0.1:%s/", port);
    }
    size_t length = strlen(out);
    if (length > 0 && out[length - 1] != '/' && length + 1 < size) {
        out[length] = '/';
        out[length + 1] = '\0';
    }
}

enum kind { BASE, BASE_NO_SLASH, SYSTEM, API_KEY, FIXED };

/*
 * The value of the function name: its own setting (vira.<name> / VIRA_<NAME>) or, failing that,
 * the shared setting of its kind followed by suffix (FIXED: suffix alone).
 */
static jstring value_of(JNIEnv *env, const char *name, enum kind kind, const char *suffix) {
    char prop[64], var[64], out[VALUE_MAX];
    snprintf(prop, sizeof prop, "vira.%s", name);
    snprintf(var, sizeof var, "VIRA_%s", name);
    for (char *c = var; *c; c++) {
        if (*c >= 'a' && *c <= 'z') *c = (char) (*c - 'a' + 'A');
    }
    if (!setting(env, prop, var, out, sizeof out)) {
        switch (kind) {
            case BASE:
            case BASE_NO_SLASH:
                base_url(env, out, sizeof out);
                if (kind == BASE_NO_SLASH) out[strlen(out) - 1] = '\0';
                break;
            case SYSTEM:
                if (!setting(env, "vira.system", "VIRA_SYSTEM", out, sizeof out)) {
                    snprintf(out, sizeof out, "%s", "vira-stand-in");
                }
                break;
            case API_KEY:
                if (!setting(env, "vira.apiKey", "VIRA_API_KEY", out, sizeof out)) {
                    snprintf(out, sizeof out, "%s", "stand-in-api-key");
                }
                break;
            case FIXED:
                out[0] = '\0';
                break;
        }
        strncat(out, suffix, sizeof out - strlen(out) - 1);
    }
    return (*env)->NewStringUTF(env, out);
}

#define EXPORT(pkg_class, method, kind, suffix)                                        \
    JNIEXPORT jstring JNICALL Java_##pkg_class##_##method(JNIEnv *env, jobject self) { \
        (void) self;                                                                   \
        return value_of(env, #method, kind, suffix);                                   \
    }

/* ai.ralrevia.app.utils.common.di.NetworkModule (object) */
EXPORT(ai_ralrevia_app_utils_common_di_NetworkModule, bu, BASE, "")
/* ai.ralrevia.app.features.melririx.data.MelririxRemoteDataSource */
EXPORT(ai_ralrevia_app_features_melririx_data_MelririxRemoteDataSource, bu, BASE, "")
EXPORT(ai_ralrevia_app_features_melririx_data_MelririxRemoteDataSource, ak, API_KEY, "")
/* ai.ralrevia.app.features.login.data.LoginRemoteDataSource */
EXPORT(ai_ralrevia_app_features_login_data_LoginRemoteDataSource, lbu, BASE, "auth/")
EXPORT(ai_ralrevia_app_features_login_data_LoginRemoteDataSource, ls, SYSTEM, "")
/* ai.ralrevia.app.utils.data.AddTokenAndSystemInterceptor */
EXPORT(ai_ralrevia_app_utils_data_AddTokenAndSystemInterceptor, lgs, SYSTEM, "")
/* ai.ralrevia.app.features.config.data.ConfigDataHelper */
EXPORT(ai_ralrevia_app_features_config_data_ConfigDataHelper, cap, BASE_NO_SLASH, "")
EXPORT(ai_ralrevia_app_features_config_data_ConfigDataHelper, cgp, SYSTEM, "")
/* ai.ralrevia.app.features.meltevex.data.client.MeltevexMessageSender */
EXPORT(ai_ralrevia_app_features_meltevex_data_client_MeltevexMessageSender, msu, BASE, "meltevex/chat")
EXPORT(ai_ralrevia_app_features_meltevex_data_client_MeltevexMessageSender, gs, SYSTEM, "")
/* ai.ralrevia.app.features.ava_negar.data.QuanomexRemoteDataSource ('_' is escaped as "_1") */
EXPORT(ai_ralrevia_app_features_ava_1negar_data_QuanomexRemoteDataSource, nak, API_KEY, "")
/* ai.ralrevia.app.features.quanomex.data.QuanomexRemoteDataSource */
EXPORT(ai_ralrevia_app_features_quanomex_data_QuanomexRemoteDataSource, nak, API_KEY, "")
/* ai.ralrevia.app.features.talravio.data.TalravioRemoteDataSource */
EXPORT(ai_ralrevia_app_features_talravio_data_TalravioRemoteDataSource, sak, API_KEY, "")
/* ai.ralrevia.app.features.palette.{home,removeObject,changeBackground}.data.*Repository */
EXPORT(ai_ralrevia_app_features_palette_home_data_PaletteHomeRepository, fsu, BASE, "files/")
EXPORT(ai_ralrevia_app_features_palette_removeObject_data_PaletteRemoveObjectRepository, fsu, BASE, "files/")
EXPORT(ai_ralrevia_app_features_palette_changeBackground_data_PaletteChangeBackgroundRepository, fsu, BASE, "files/")
/* ai.ralrevia.app.features.home.data.VersionDataHelper */
EXPORT(ai_ralrevia_app_features_home_data_VersionDataHelper, cgwu, FIXED, "stand-in-cgwu")
EXPORT(ai_ralrevia_app_features_home_data_VersionDataHelper, cup, FIXED, "stand-in-cup")
/* ai.ralrevia.app.features.ticketing.ui.TicketingWebViewHelper */
EXPORT(ai_ralrevia_app_features_ticketing_ui_TicketingWebViewHelper, tu, BASE, "ticketing/web/")

/* ttc(t): the ticketing web app's address (tu) carrying the ticketing token t as a query parameter. */
JNIEXPORT jstring JNICALL
Java_ai_ralrevia_app_features_ticketing_ui_TicketingWebViewHelper_ttc(JNIEnv *env, jobject self, jstring token) {
    (void) self;
    jstring base = value_of(env, "tu", BASE, "ticketing/web/");
    const char *b = (*env)->GetStringUTFChars(env, base, NULL);
    const char *t = token != NULL ? (*env)->GetStringUTFChars(env, token, NULL) : NULL;
    char out[VALUE_MAX];
    snprintf(out, sizeof out, "%s%stoken=", b, strchr(b, '?') != NULL ? "&" : "?");
    /* the token is percent-encoded, except for the unreserved characters */
    static const char hex[] = "0123456789ABCDEF";
    size_t n = strlen(out);
    for (const unsigned char *p = (const unsigned char *) (t != NULL ? t : ""); *p && n + 4 < sizeof out; p++) {
        if ((*p >= 'A' && *p <= 'Z') || (*p >= 'a' && *p <= 'z') || (*p >= '0' && *p <= '9')
            || *p == '-' || *p == '_' || *p == '.' || *p == '~') {
            out[n++] = (char) *p;
        } else {
            out[n++] = '%';
            out[n++] = hex[*p >> 4];
            out[n++] = hex[*p & 15];
        }
    }
    out[n] = '\0';
    if (t != NULL) (*env)->ReleaseStringUTFChars(env, token, t);
    (*env)->ReleaseStringUTFChars(env, base, b);
    (*env)->DeleteLocalRef(env, base);
    return (*env)->NewStringUTF(env, out);
}
