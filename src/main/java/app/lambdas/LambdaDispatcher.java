/*
 * Runs one of many small actions through a single Function0, with the integer kind picking the
 * body and target supplying the object it acts on. Most bodies cast target and forward to its own
 * invoke, navigate or click handling, then return Unit. Others compute a value: an undo/redo move,
 * a buffer copy sharing segments, a Content-Type parse, a full bitmap decode with EXIF
 * orientation, a state-flow update, a list offset and a lazily created singleton. The target is
 * never checked up front, so a kind paired with the wrong type fails with ClassCastException
 * inside invoke, and every throwable is rethrown unchanged.
 */
package app.lambdas;

import app.ui.actions.AsyncActionRunner;
import app.ui.actions.ShareItemRunner;

import app.ui.download.DispatchingCallback;
import app.ui.download.ScreenActionHandler;
import app.ui.download.SwitchingCallbackE;
import app.ui.download.SwitchingCallbackF;

import app.melririx.newaudio.ActionTask;

import app.wrappers.TaskRunner;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.ui.screen.DualModeAction;

import palette.enhancement.start.EnhancementOptions;
import palette.enhancement.start.ScreenActionLambda;

import app.palette.filter.ActionHandlerLambda;
import app.palette.filter.PaletteScreenNavigator;

import app.io.Buffer;
import app.io.NavigationEvent;
import app.io.Segment;
import app.io.SegmentConstants;

import app.ui2.PaletteRemoveObjectStartViewModel;
import app.ui2.UndoRedoData;
import app.ui2.UndoRedoHelper;

import app.collections.CollectionOps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import app.di.BaseApplication;

import app.compose.ComposeSetters;

import app.drawing.ResendState;

import app.ui3.SafeClick;

import app.utils.ratelimit.ChatMode;
import app.utils.ratelimit.RateLimiter;

import app.voice.model.VoiceEvent;

import app.lazy.compose.CenteredItemState;
import app.lazy.compose.layout.LazyListItemInfo;

import app.compose.state.ComposeState;

import app.flow.FlowKt;

import app.state3.NeverEqualPolicy;

import app.http.Headers;
import app.http.HttpResponseHolder;

import app.encode.ContentTypes;
import app.encode.MediaType;

import app.okio.BufferedSource;
import app.okio.BufferedSourceInputStream;
import app.okio.Okio;
import app.okio.RealBufferedSource;

import app.permission.Closeables;

import app.exif.ExifReader;

import image.decode.ConfigEntry;
import image.decode.ConfigEntryKt;
import image.decode.DecodeRequest;
import image.decode.DecodeResult;
import image.decode.DrawPaints;
import image.decode.SampleSizes;

import app.di2.ConfigFlags;
import app.di2.Drawables;
import app.di2.DrawableResult;
import app.di2.Option;

import app.imagerequest.ImageRequestKeys;
import app.imagerequest.Settings;

import app.imagerequest.size.Dimension;
import app.imagerequest.size.Precision;
import app.imagerequest.size.Scale;

import app.imagedecode.compat.BitmapOptionsCompat;

import app.imagedecode.config.BitmapConfigs;

import app.math.MathUtils;

import app.balloon.BalloonInit;
import app.balloon.PreferencesSingleton;

import app.palette.changebackground.PaletteChangeBackgroundActionScreenState;
import app.palette.changebackground.PaletteChangeBackgroundActionViewModel;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

/**
 * Function0 whose body is picked by {@code kind}; {@code target} is the object that body works on.
 */
public final class LambdaDispatcher implements Function0 {

    /**
     * Selects the branch in invoke; values 0 to 21 have their own case and any other value falls
     * to the default, which treats target as a ScreenActionLambda.
     */
    public final int kind;
    /**
     * Cast to a different type in each case, so its runtime type must match what the chosen kind
     * expects.
     */
    public final Object target;

    /**
     * Stores both values without validation; a mismatch between kind and target only shows up when
     * invoke runs.
     */
    public LambdaDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The try covers the whole switch, so any throwable, including the checked exceptions that
        // the decode case rethrows, reaches sneakyThrow and leaves invoke with its type unchanged.
        try {
            switch (kind) {
                case 0: {
                    ((View) target).invalidate();
                    return Unit.INSTANCE;
                }
                case 1: {
                    SwitchingCallbackE callback = (SwitchingCallbackE) target;
                    // The callback is not run here; it is wrapped in AsyncActionRunner with tag 4
                    // and handed to SafeClick.debounceClick, which decides when or whether it
                    // runs.
                    SafeClick.debounceClick(new AsyncActionRunner(4, callback));
                    return Unit.INSTANCE;
                }
                case 2: {
                    ((ShareItemRunner) target).invoke();
                    return Unit.INSTANCE;
                }
                case 3: {
                    ((DualModeAction) target).invoke();
                    return Unit.INSTANCE;
                }
                case 4: {
                    // Builds a VIEW intent for a fixed URI and starts it from the target Context
                    // with a null options bundle.
                    Uri uri = Uri.parse("https://myket.ir/app/com.example.app");
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    ((Context) target).startActivity(intent, null);
                    return Unit.INSTANCE;
                }
                case 5: {
                    ((PaletteScreenNavigator) target).navigate();
                    return Unit.INSTANCE;
                }
                case 6: {
                    ChatMode mode = ChatMode.PaletteEnhancement;
                    EnhancementOptions options = new EnhancementOptions();
                    // Unlike most cases this returns a result, the limiter made by the target
                    // factory for the PaletteEnhancement mode with a freshly built
                    // EnhancementOptions.
                    return ((RateLimiter.RateLimiterFactory) target).create(mode, options);
                }
                case 7: {
                    SwitchingCallbackF callback = (SwitchingCallbackF) target;
                    // Same pattern as kind 1, but the callback is wrapped in TaskRunner with tag 5
                    // before debouncing.
                    SafeClick.debounceClick(new TaskRunner(5, callback));
                    return Unit.INSTANCE;
                }
                case 8: {
                    ((ScreenActionHandler) target).invoke();
                    return Unit.INSTANCE;
                }
                case 9: {
                    // Returns whatever loadProto produces for a fixed asset name, using the target
                    // application as its source.
                    return ComposeSetters.loadProto((BaseApplication) target, "palette_remove_object_start.pb");
                }
                case 10: {
                    // Moves an item from the redo stack onto the undo stack.
                    PaletteRemoveObjectStartViewModel vm = (PaletteRemoveObjectStartViewModel) target;
                    UndoRedoHelper helper = vm.itemStore;
                    MutableStateFlow redoStack = helper.redoStack;
                    List redoValue = (List) redoStack.getValue();
                    // Peeks at the newest redo entry without removing it; an empty redo stack
                    // gives null, and then neither stack changes.
                    UndoRedoData last = redoValue.isEmpty() ? null : (UndoRedoData) redoValue.get(redoValue.size() - 1);
                    if (last != null) {
                        // Compare-and-set loop: the appended list is built from the value just
                        // read and retried if another writer replaced it first, so no concurrent
                        // push is lost. Example: undo [A] and redo [B, C] become undo [A, C] and
                        // then redo [B].
                        while (true) {
                            MutableStateFlow undoStack = helper.undoStack;
                            Object prev = undoStack.getValue();
                            List undoList = (List) prev;
                            Intrinsics.checkNotNullParameter(undoList, "it");
                            Object newList = CollectionOps.plus((Collection) undoList, last);
                            // The entry is appended to the undo stack before it leaves the redo
                            // stack, so between the two loops it is briefly present in both.
                            if (undoStack.compareAndSet(prev, newList)) break;
                        }
                        // Second retry loop in the same style, replacing the redo list with a copy
                        // that lacks its last element.
                        while (true) {
                            Object prev = redoStack.getValue();
                            List redoList = (List) prev;
                            Intrinsics.checkNotNullParameter(redoList, "it");
                            Object newList = CollectionOps.removeLast(redoList);
                            if (redoStack.compareAndSet(prev, newList)) break;
                        }
                    }
                    // Runs even when the redo stack was empty and nothing moved.
                    vm.appStore.flush();
                    return Unit.INSTANCE;
                }
                case 11: {
                    ((DispatchingCallback) target).invoke();
                    return Unit.INSTANCE;
                }
                case 12: {
                    // Copy of the buffer whose segments share their data with the original.
                    NavigationEvent event = (NavigationEvent) target;
                    int s = SegmentConstants.SIZE;
                    Buffer b = event.buffer();
                    // Calling getClass on the buffer throws NullPointerException if event.buffer()
                    // returned null, before any copying starts.
                    b.getClass();
                    Buffer clone = new Buffer();
                    // An empty source yields a new Buffer with no head, no tail and size zero.
                    if (b.size != 0) {
                        Segment s0 = b.head;
                        Intrinsics.checkNotNull(s0);
                        // sharedCopy yields a segment that refers to the same underlying bytes, so
                        // the clone allocates segment objects but copies no data.
                        Segment dup = s0.sharedCopy();
                        clone.tail = dup;
                        clone.head = dup;
                        // Walks the source chain from the second segment, linking each shared copy
                        // after the clone's current tail and advancing the tail. Example: three
                        // source segments give three linked copies in the same order.
                        Segment cur = s0.next;
                        while (cur != null) {
                            Segment prev = clone.tail;
                            Intrinsics.checkNotNull(prev);
                            Segment copy = cur.sharedCopy();
                            prev.push(copy);
                            clone.tail = copy;
                            cur = cur.next;
                        }
                        // Size is set only after every segment is linked, so it matches the total
                        // bytes the copied chain covers.
                        clone.size = b.size;
                    }
                    return clone;
                }
                case 13: {
                    NeverEqualPolicy policy = NeverEqualPolicy.INSTANCE;
                    // Wraps the target ComposeState as mutable state, passing
                    // NeverEqualPolicy.INSTANCE as the equality policy.
                    return FlowKt.toMutableState((ComposeState) target, policy);
                }
                case 14: {
                    HttpResponseHolder r = (HttpResponseHolder) target;
                    Headers headers = r.headers;
                    List<String> names = ContentTypes.NAMES;
                    // Only the Content-Type header is consulted; when it is absent the case
                    // returns null rather than a default type.
                    String ct = headers.header("Content-Type");
                    MediaType mt = null;
                    if (ct != null) {
                        MediaType MEDIA_TYPE_DEFAULT = MediaType.DEFAULT;
                        // The parsed result is returned as it stands, with no fallback if parsing
                        // rejects the header.
                        mt = MediaType.Companion.parse(ct);
                    }
                    return mt;
                }
                case 15: {
                    // Decodes the source into a bitmap, applying sampling, scaling and EXIF orientation.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    DecodeRequest req = (DecodeRequest) target;
                    BufferedSource bsrc = req.body.source();
                    // The wrapper stores read failures in ss.exception instead of letting them
                    // escape into BitmapFactory, so after each decode pass the code checks that
                    // field and rethrows.
                    DecodeRequest.ExceptionCatchingSource ss = new DecodeRequest.ExceptionCatchingSource(bsrc);
                    RealBufferedSource bufferedSource = Okio.buffer(ss);
                    options.inJustDecodeBounds = true;
                    // The bounds-only pass reads through a peek, leaving the real source
                    // unconsumed for the full decode; it fills outWidth, outHeight, outMimeType
                    // and outConfig.
                    RealBufferedSource peek = bufferedSource.peek();
                    InputStream is = new BufferedSourceInputStream(peek);
                    BitmapFactory.decodeStream(is, null, options);
                    Exception ex = ss.exception;
                    if (ex != null) throw ex;
                    options.inJustDecodeBounds = false;
                    Paint paint = DrawPaints.PAINT;
                    String mime = options.outMimeType;
                    ConfigEntry exifRotator;
                    // EXIF is read only for MIME types the checker accepts, through another peek;
                    // otherwise ConfigEntry.DEFAULT is used. Orientations 2, 4, 5 and 7 are the
                    // mirrored EXIF values, so they set the flip flag.
                    if (req.mimeChecker.isSupported(mime)) {
                        boolean VERBOSE = ExifReader.VERBOSE;
                        RealBufferedSource exifPeek = bufferedSource.peek();
                        InputStream isBytes = new BufferedSourceInputStream(exifPeek);
                        ConfigEntryKt ip = new ConfigEntryKt(isBytes);
                        ExifReader exifReader = new ExifReader(ip);
                        int orientation = exifReader.getAttributeInt(1);
                        boolean isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                        int rot = exifReader.getRotationDegrees();
                        exifRotator = new ConfigEntry(rot, isFlipped);
                    } else {
                        exifRotator = ConfigEntry.DEFAULT;
                    }
                    Exception ex2 = ss.exception;
                    if (ex2 != null) throw ex2;
                    options.inMutable = false;
                    Bitmap bitmap;
                    // A requested color space is applied only on API 26 and above, and only when
                    // the request context holds one.
                    if (Build.VERSION.SDK_INT >= 26) {
                        Option.Key<ColorSpace> key = ImageRequestKeys.COLOR_SPACE;
                        if ((ColorSpace) ConfigFlags.get(req.requestContext, key) != null) {
                            Object obj = ConfigFlags.get(req.requestContext, key);
                            ColorSpace cs = (ColorSpace) obj;
                            BitmapOptionsCompat.setColorSpace(options, cs);
                        }
                    }
                    options.inPremultiplied = ((Boolean) ConfigFlags.get(req.requestContext, ImageRequestKeys.PREMULTIPLIED)).booleanValue();
                    Bitmap.Config activeRotateConfig = (Bitmap.Config) ConfigFlags.get(req.requestContext, ImageRequestKeys.CONFIG);
                    int rotation = exifRotator.rotation;
                    // When the image must be flipped or rotated and no config is given, or the
                    // given one fails BitmapConfigs.supportsRotation, ARGB_8888 is used.
                    if (exifRotator.flipped || rotation > 0) {
                        if (activeRotateConfig == null || !BitmapConfigs.supportsRotation(activeRotateConfig)) {
                            activeRotateConfig = Bitmap.Config.ARGB_8888;
                        }
                    }
                    boolean allowRgb565 = ((Boolean) ConfigFlags.get(req.requestContext, ImageRequestKeys.ALLOW_RGB565)).booleanValue();
                    // RGB_565 replaces ARGB_8888 only for JPEG and only when allowed, including
                    // ARGB_8888 forced by the rotation rule above.
                    if (allowRgb565 && activeRotateConfig == Bitmap.Config.ARGB_8888 && Intrinsics.areEqual(options.outMimeType, "image/jpeg")) {
                        activeRotateConfig = Bitmap.Config.RGB_565;
                    }
                    Bitmap.Config config2;
                    // A source whose bounds pass reported RGBA_F16 keeps that config on API 26 and
                    // above unless HARDWARE was requested.
                    if (Build.VERSION.SDK_INT >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && activeRotateConfig != Bitmap.Config.HARDWARE) {
                        config2 = Bitmap.Config.RGBA_F16;
                    } else {
                        config2 = activeRotateConfig;
                    }
                    options.inPreferredConfig = config2;
                    // Zero or negative bounds mean the size is unknown, so sampling and scaling
                    // are skipped and the image decodes at full size.
                    if (options.outWidth > 0 && options.outHeight > 0) {
                        // For 90 or 270 degree rotation width and height are swapped, so the
                        // target size is matched against the image as it will be shown.
                        int inWidth = (rotation == 90 || rotation == 270) ? options.outHeight : options.outWidth;
                        int inHeight = (rotation == 90 || rotation == 270) ? options.outWidth : options.outHeight;
                        Dimension targetSize = (Dimension) ConfigFlags.get(req.requestContext, Settings.SIZE);
                        Dimension dimension = req.requestContext.size;
                        Scale scale = req.requestContext.scale;
                        // The packed result keeps the width in the high 32 bits and the height in
                        // the low 32 bits.
                        long packed = SampleSizes.computeSampledSize(inWidth, inHeight, dimension, scale, targetSize);
                        int outWidth = (int) (packed >> 32);
                        int outHeight = (int) (packed & 0xFFFFFFFFL);
                        // Each ratio is rounded down to a power of two. Example: 4000x3000 into
                        // 1000x1000 gives ratios 4 and 3, so 4 and 2; scale ordinal 0 takes the
                        // min 2 and ordinal 1 the max 4.
                        int averageSample = Integer.highestOneBit(inWidth / outWidth);
                        int maxSample = Integer.highestOneBit(inHeight / outHeight);
                        int ordinal = scale.ordinal();
                        int inSampleSize;
                        if (ordinal == 0) {
                            inSampleSize = Math.min(averageSample, maxSample);
                        } else if (ordinal == 1) {
                            inSampleSize = Math.max(averageSample, maxSample);
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                        // A target larger than the input makes a ratio 0 and highestOneBit 0, so
                        // the sample is raised to 1.
                        if (inSampleSize < 1) inSampleSize = 1;
                        options.inSampleSize = inSampleSize;
                        // The remaining scale after sampling. Example: sample 2 turns 4000x3000
                        // into 2000x1500, giving 0.5 and about 0.667; ordinal 0 keeps the max
                        // 0.667, ordinal 1 the min 0.5.
                        double widthScale = outWidth / ((double) inWidth / (double) inSampleSize);
                        double heightScale = outHeight / ((double) inHeight / (double) inSampleSize);
                        int ord2 = scale.ordinal();
                        double scaleFactor;
                        if (ord2 == 0) {
                            scaleFactor = Math.max(widthScale, heightScale);
                        } else if (ord2 == 1) {
                            scaleFactor = Math.min(widthScale, heightScale);
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                        // With INEXACT precision the result is never enlarged beyond its sampled
                        // size.
                        if (req.requestContext.precision == Precision.INEXACT && scaleFactor > 1.0) {
                            scaleFactor = 1.0;
                        }
                        boolean isIdentity = scaleFactor == 1.0;
                        options.inScaled = !isIdentity;
                        // The factor is encoded as a density ratio with Integer.MAX_VALUE on one
                        // side, since BitmapFactory scales by inTargetDensity over inDensity.
                        // Example: 0.5 gives inDensity MAX_VALUE and inTargetDensity about
                        // 1073741824.
                        if (!isIdentity) {
                            if (scaleFactor > 1.0) {
                                int densityMultiplier = MathUtils.roundToInt((double) Integer.MAX_VALUE / scaleFactor);
                                options.inDensity = densityMultiplier;
                                options.inTargetDensity = Integer.MAX_VALUE;
                            } else {
                                int densityMultiplier2 = MathUtils.roundToInt((double) Integer.MAX_VALUE * scaleFactor);
                                options.inDensity = Integer.MAX_VALUE;
                                options.inTargetDensity = densityMultiplier2;
                            }
                        }
                    } else {
                        options.inSampleSize = 1;
                        options.inScaled = false;
                    }
                    RealBufferedSource decodeSrc = bufferedSource;
                    // The full decode consumes the real source; it is closed on both paths, and on
                    // failure closeFinally receives the throwable before it is rethrown.
                    try {
                        InputStream in = new BufferedSourceInputStream(decodeSrc);
                        bitmap = BitmapFactory.decodeStream(in, null, options);
                    } catch (Throwable t) {
                        Closeables.closeFinally(decodeSrc, t);
                        throw t;
                    }
                    Closeables.closeFinally(decodeSrc, null);
                    // A recorded read failure takes precedence over the null-bitmap check, so an
                    // I/O error is reported as itself rather than as a decode failure.
                    Exception ex3 = ss.exception;
                    if (ex3 != null) throw ex3;
                    if (bitmap == null) {
                        throw new IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                    }
                    Context context = req.requestContext.context;
                    // Marks the bitmap with the display density so the drawable built from it is
                    // not rescaled again by density.
                    bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                    if (exifRotator.flipped || rotation > 0) {
                        // The mirror is applied before the rotation, both about the centre; the
                        // bounds are then moved back to the origin so the drawing lands inside the
                        // new bitmap.
                        Matrix matrix = new Matrix();
                        float cX = bitmap.getWidth() / 2.0f;
                        float cY = bitmap.getHeight() / 2.0f;
                        if (exifRotator.flipped) {
                            matrix.postScale(-1.0f, 1.0f, cX, cY);
                        }
                        if (rotation > 0) {
                            matrix.postRotate(rotation, cX, cY);
                        }
                        float w = bitmap.getWidth();
                        float h = bitmap.getHeight();
                        RectF rectF = new RectF(0.0f, 0.0f, w, h);
                        matrix.mapRect(rectF);
                        if (rectF.left != 0.0f || rectF.top != 0.0f) {
                            matrix.postTranslate(-rectF.left, -rectF.top);
                        }
                        Bitmap result;
                        // For 90 or 270 degrees the destination swaps width and height, so a
                        // 200x100 decode becomes 100x200; a missing config falls back to
                        // ARGB_8888.
                        if (rotation == 90 || rotation == 270) {
                            int hh = bitmap.getHeight();
                            int hw = bitmap.getWidth();
                            Bitmap.Config cfg = bitmap.getConfig();
                            if (cfg == null) cfg = Bitmap.Config.ARGB_8888;
                            result = Bitmap.createBitmap(hh, hw, cfg);
                        } else {
                            int hw = bitmap.getWidth();
                            int hh = bitmap.getHeight();
                            Bitmap.Config cfg = bitmap.getConfig();
                            if (cfg == null) cfg = Bitmap.Config.ARGB_8888;
                            result = Bitmap.createBitmap(hw, hh, cfg);
                        }
                        Canvas canvas = new Canvas(result);
                        canvas.drawBitmap(bitmap, matrix, DrawPaints.PAINT);
                        // The unrotated source is recycled once drawn, and only the transformed
                        // copy continues.
                        bitmap.recycle();
                        bitmap = result;
                    }
                    Resources res = context.getResources();
                    BitmapDrawable drawable = new BitmapDrawable(res, bitmap);
                    DrawableResult wrapped = Drawables.wrap(drawable);
                    // Reported as sampled whenever a sample size above 1 or density scaling was
                    // used, so the result may be smaller than the source.
                    boolean isSampled = options.inSampleSize > 1 || options.inScaled;
                    return new DecodeResult(wrapped, isSampled);
                }
                case 16: {
                    PaletteChangeBackgroundActionViewModel viewModel = (PaletteChangeBackgroundActionViewModel) target;
                    MutableStateFlow state;
                    Object prev;
                    PaletteChangeBackgroundActionScreenState current;
                    // Retry loop: the copy is built from the value just read, and compareAndSet
                    // fails if another writer replaced the state meanwhile, so concurrent updates
                    // are not overwritten with stale fields.
                    do {
                        state = viewModel.uiState;
                        prev = state.getValue();
                        current = (PaletteChangeBackgroundActionScreenState) prev;
                        Intrinsics.checkNotNullParameter(current, "<this>");
                    } while (!state.compareAndSet(prev,
                            PaletteChangeBackgroundActionScreenState.copy(current, null, false, null, false, null, null,
                                    false, false, false, false, false, 0L, false, false, true, 262143)));
                    return Unit.INSTANCE;
                }
                case 17: {
                    // Sends the shared OnBackClick event instance to the target handler.
                    VoiceEvent.OnBackClick event = VoiceEvent.OnBackClick.instance;
                    ((ActionHandlerLambda) target).invoke(event);
                    return Unit.INSTANCE;
                }
                case 18: {
                    ((ActionTask) target).invoke();
                    return Unit.INSTANCE;
                }
                case 19: {
                    // Offset of the current item relative to its size, clamped to [-0.5, 0.5].
                    CenteredItemState l260 = (CenteredItemState) target;
                    List<LazyListItemInfo> items = l260.listState.layoutInfo().visibleItemsInfo();
                    LazyListItemInfo found = null;
                    // Scans the visible items from last to first and stops at the first whose
                    // index equals indexState; if that item is off screen, found stays null.
                    ListIterator<LazyListItemInfo> iterator = items.listIterator(items.size());
                    while (iterator.hasPrevious()) {
                        LazyListItemInfo item = iterator.previous();
                        if (item.getIndex() == l260.indexState.getIntValue()) {
                            found = item;
                            break;
                        }
                    }
                    float result;
                    if (found != null) {
                        // The offset is negated and divided as a float by the density value plus
                        // the item size. Example: offset -30, size 100, density 20 gives 30/120 =
                        // 0.25; offset -200 gives about 1.67, clamped to 0.5.
                        float offset = -found.getOffset();
                        int size = found.getSize();
                        result = offset / (l260.density.getIntValue() + size);
                        result = RangesKt.coerceIn(result, -0.5f, 0.5f);
                    } else {
                        // An item that is not visible counts as centred, giving zero.
                        result = 0.0f;
                    }
                    return result;
                }
                case 20: {
                    ((ResendState) target).invoke();
                    return Unit.INSTANCE;
                }
                case 21: {
                    BalloonInit init = (BalloonInit) target;
                    PreferencesSingleton.Companion lock = PreferencesSingleton.LOCK;
                    Context context = init.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    PreferencesSingleton instance = PreferencesSingleton.instance;
                    // Double-checked creation: the unlocked read skips the lock once an instance
                    // exists, and the second read under the lock ensures only one instance is
                    // built even when two callers race.
                    if (instance == null) {
                        synchronized (lock) {
                            instance = PreferencesSingleton.instance;
                            if (instance == null) {
                                instance = new PreferencesSingleton();
                                PreferencesSingleton.instance = instance;
                                // Called once, when the instance is created; its return value is
                                // discarded.
                                context.getSharedPreferences("com.skydoves.balloon", 0);
                            }
                        }
                    }
                    return instance;
                }
                default: {
                    ((ScreenActionLambda) target).invoke();
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw here only marks this path as ending,
            // and the original throwable is what propagates.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception passes out of invoke
        // without a throws clause and without being wrapped.
        throw (T) thrown;
    }
}
