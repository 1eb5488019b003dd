/*
 * Groups small static helpers and a BytesFunction. Four intrinsic-size queries build a spec naming
 * Min or Max and the dimension. Each packs the known side into constraints, wraps the scope and
 * its layout direction in a MeasureRequest, and passes all three to IntrinsicLayout.measure,
 * reading back the other dimension. The rest are string-building shortcuts and apply, which
 * serializes a ProtoMessage to bytes with the shared ProtoWriter in SerializerHolder.
 */
package app.misc;

import encoders.ProtoWriter;

import encoding.SerializerHolder;

import layout.IntrinsicDimension;
import layout.IntrinsicLayout;
import layout.IntrinsicMeasureSpec;
import layout.IntrinsicMode;

import measure.MeasureRequest;
import measure.MeasureScope;
import measure.Measurable;

import messages.ProtoMessage;

import transport.BytesFunction;

import units.Constraints;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class LayoutMeasure implements BytesFunction {
    /**
     * Fixes the width and reads the height; width goes into the first packConstraints slot here,
     * whereas the width queries put the known height second.
     */
    public static int maxIntrinsicHeight(IntrinsicLayout intrinsicLayout, MeasureScope measureScope, Measurable measurable, int width) {
        IntrinsicMeasureSpec sizeSpec = new IntrinsicMeasureSpec(measurable, IntrinsicMode.Max, IntrinsicDimension.Height);
        long mutableStateFlow = Constraints.packConstraints(width, 0, 13);
        MeasureRequest measureRequest = new MeasureRequest(measureScope, measureScope.getLayoutDirection());
        return intrinsicLayout.measure(measureRequest, sizeSpec, mutableStateFlow).height();
    }

    /**
     * Mirror of maxIntrinsicHeight: the height goes into the second packConstraints slot with 7
     * instead of 13 as the last argument, and the width is read back.
     */
    public static int maxIntrinsicWidth(IntrinsicLayout intrinsicLayout, MeasureScope measureScope, Measurable measurable, int height) {
        IntrinsicMeasureSpec sizeSpec = new IntrinsicMeasureSpec(measurable, IntrinsicMode.Max, IntrinsicDimension.Width);
        long mutableStateFlow = Constraints.packConstraints(0, height, 7);
        MeasureRequest measureRequest = new MeasureRequest(measureScope, measureScope.getLayoutDirection());
        return intrinsicLayout.measure(measureRequest, sizeSpec, mutableStateFlow).width();
    }

    public static int minIntrinsicHeight(IntrinsicLayout intrinsicLayout, MeasureScope measureScope, Measurable measurable, int width) {
        IntrinsicMeasureSpec sizeSpec = new IntrinsicMeasureSpec(measurable, IntrinsicMode.Min, IntrinsicDimension.Height);
        long mutableStateFlow = Constraints.packConstraints(width, 0, 13);
        MeasureRequest measureRequest = new MeasureRequest(measureScope, measureScope.getLayoutDirection());
        return intrinsicLayout.measure(measureRequest, sizeSpec, mutableStateFlow).height();
    }

    public static int minIntrinsicWidth(IntrinsicLayout intrinsicLayout, MeasureScope measureScope, Measurable measurable, int height) {
        IntrinsicMeasureSpec sizeSpec = new IntrinsicMeasureSpec(measurable, IntrinsicMode.Min, IntrinsicDimension.Width);
        long mutableStateFlow = Constraints.packConstraints(0, height, 7);
        MeasureRequest measureRequest = new MeasureRequest(measureScope, measureScope.getLayoutDirection());
        return intrinsicLayout.measure(measureRequest, sizeSpec, mutableStateFlow).width();
    }

    public static int sumOfInts(int value, int first, int second, int third) {
        // Adds the three ints to what k_2.w returns for value; the sum wraps silently on int
        // overflow.
        return androidx.datastore.preferences.protobuf.k_2.w(value) + first + second + third;
    }

    /**
     * capacity only sizes the initial buffer and never cuts the text; a negative capacity throws
     * NegativeArraySizeException.
     */
    public static String appendWithCapacity(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }

    public static String appendInt(String text, int value) {
        return new StringBuilder(text).append(value).toString();
    }

    /**
     * Mutates the caller's builder, appending "true" or "false" and then suffix, and returns all
     * of its accumulated content, not just the new part.
     */
    public static String appendBoolean(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    @Override
    public Object apply(Object obj) {
        ProtoMessage classDescriptorFactory = (ProtoMessage) obj;
        // getClass() on the message and on the serializer throws NullPointerException if either is
        // null, before any stream work starts.
        classDescriptorFactory.getClass();
        ProtoWriter serializer = SerializerHolder.serializer;
        serializer.getClass();
        ByteArrayOutputStream arrayOutputStream2 = new ByteArrayOutputStream();
        try {
            serializer.write(classDescriptorFactory, arrayOutputStream2);
        } catch (IOException e) {
            // whatever was written before the failure is returned
        }
        return arrayOutputStream2.toByteArray();
    }
}
