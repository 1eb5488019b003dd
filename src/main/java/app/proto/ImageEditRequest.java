/*
 * Protocol-buffer message describing an image edit. It holds input and mask paths, result and
 * undone-result path lists, an action mode and an image type stored as enum numbers, a prompt, a
 * colour, a category key, a gallery image, a sample and custom colour ints. Changes go through
 * static mutators that take the message; the nested Builder makes its message mutable first, then
 * calls them. m() gives the protobuf runtime the schema, new instances, the builder, the default
 * instance and a lazily built parser.
 */
package app.proto;

import com.google.protobuf.Y_2;
import com.google.protobuf.c0_2;
import com.google.protobuf.d0_2;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class ImageEditRequest extends com.google.protobuf.w<ImageEditRequest, ImageEditRequest.Builder> implements com.google.protobuf.Q_2 {
	public static final int ACTIONMODE_FIELD_NUMBER = 5;
	public static final int CUSTOMCOLORS_FIELD_NUMBER = 12;
	/**
	 * Created once in the static block and registered with the runtime. The Builder starts from
	 * it, and clear methods copy string defaults from it.
	 */
	private static final ImageEditRequest DEFAULT_INSTANCE;
	public static final int GALLERYIMAGE_FIELD_NUMBER = 9;
	public static final int INPUTIMAGEPATH_FIELD_NUMBER = 1;
	public static final int MASKIMAGEPATH_FIELD_NUMBER = 2;
	private static volatile Y_2<ImageEditRequest> PARSER = null;
	public static final int PROMPT_FIELD_NUMBER = 6;
	public static final int RESULTPATHS_FIELD_NUMBER = 3;
	public static final int SELECTEDCATEGORYKEY_FIELD_NUMBER = 8;
	public static final int SELECTEDCOLOR_FIELD_NUMBER = 7;
	public static final int SELECTEDIMAGETYPE_FIELD_NUMBER = 11;
	public static final int SELECTEDSAMPLE_FIELD_NUMBER = 10;
	public static final int UNDONERESULTPATHS_FIELD_NUMBER = 4;
	private int actionMode_;
	/**
	 * Presence bits: 1 prompt, 2 selectedColor, 4 galleryImage, 8 selectedSample. The other fields
	 * have no bit here.
	 */
	private int bitField0_;
	private int selectedColor_;
	private int selectedImageType_;
	private SelectedSample selectedSample_;
	private int customColorsMemoizedSerializedSize = -1;
	/**
	 * Both path lists start as the shared empty list c0_2.d. The add-all methods store a mutable
	 * copy before appending, and the clear methods put the shared list back.
	 */
	private com.google.protobuf.y_2.e_2<String> resultPaths_ = (com.google.protobuf.y_2.e_2<String>) (com.google.protobuf.y_2.e_2) c0_2.d;
	private String inputImagePath_ = "";
	private String maskImagePath_ = "";
	private com.google.protobuf.y_2.e_2<String> undoneResultPaths_ = (com.google.protobuf.y_2.e_2<String>) (com.google.protobuf.y_2.e_2) c0_2.d;
	private String prompt_ = "";
	private String selectedCategoryKey_ = "";
	private String galleryImage_ = "";
	/**
	 * Same pattern for the int list: it starts as x_2.d and is swapped for a growable copy in
	 * addAllCustomColors.
	 */
	private com.google.protobuf.y_2.d_2 customColors_ = com.google.protobuf.x_2.d;

	static {
		ImageEditRequest imageEditRequest = new ImageEditRequest();
		DEFAULT_INSTANCE = imageEditRequest;
		com.google.protobuf.w.s(ImageEditRequest.class, imageEditRequest);
	}

	public static void addAllCustomColors(ImageEditRequest imageEditRequest, Iterable iterable) {
		List customColors = imageEditRequest.customColors_;
		if (!((com.google.protobuf.c_2) customColors).a) {
			// replace the immutable list with a mutable copy that has room to grow
			int size = customColors.size();
			// Capacity is twice the current size, or 10 for an empty list: 0 elements give 10
			// slots, 4 give 8.
			int capacity = size == 0 ? 10 : size * 2;
			com.google.protobuf.x_2 intList = (com.google.protobuf.x_2) customColors;
			// intList.c becomes the element count of the copy, so the capacity may not be smaller
			// than it.
			if (capacity < intList.c) {
				throw new IllegalArgumentException();
			}
			imageEditRequest.customColors_ = new com.google.protobuf.x_2(Arrays.copyOf(intList.b, capacity), intList.c);
		}
		com.google.protobuf.a_2.g(iterable, imageEditRequest.customColors_);
	}

	public static void addAllResultPaths(ImageEditRequest imageEditRequest, Iterable iterable) {
		com.google.protobuf.y_2.e_2<String> mutableResultPaths;
		com.google.protobuf.y_2.e_2 resultPaths = imageEditRequest.resultPaths_;
		// p() true means the list can be written in place; otherwise w.q supplies a copy. The copy
		// is stored before appending, so later calls reuse it.
		if (resultPaths.p()) {
			mutableResultPaths = resultPaths;
		} else {
			mutableResultPaths = com.google.protobuf.w.q(resultPaths);
		}
		imageEditRequest.resultPaths_ = mutableResultPaths;
		com.google.protobuf.a_2.g(iterable, imageEditRequest.resultPaths_);
	}

	public static void addAllUndoneResultPaths(ImageEditRequest imageEditRequest, Iterable iterable) {
		com.google.protobuf.y_2.e_2<String> mutableUndoneResultPaths;
		com.google.protobuf.y_2.e_2 undoneResultPaths = imageEditRequest.undoneResultPaths_;
		if (undoneResultPaths.p()) {
			mutableUndoneResultPaths = undoneResultPaths;
		} else {
			mutableUndoneResultPaths = com.google.protobuf.w.q(undoneResultPaths);
		}
		imageEditRequest.undoneResultPaths_ = mutableUndoneResultPaths;
		com.google.protobuf.a_2.g(iterable, imageEditRequest.undoneResultPaths_);
	}

	/**
	 * Assigns the shared empty list rather than emptying the current one in place.
	 */
	public static void clearCustomColors(ImageEditRequest imageEditRequest) {
		imageEditRequest.getClass();
		imageEditRequest.customColors_ = com.google.protobuf.x_2.d;
	}

	public static void clearGalleryImage(ImageEditRequest imageEditRequest) {
		// -5 is ~4, so only the gallery-image bit is cleared: 0b1111 becomes 0b1011.
		imageEditRequest.bitField0_ &= -5;
		imageEditRequest.galleryImage_ = DEFAULT_INSTANCE.galleryImage_;
	}

	public static void clearPrompt(ImageEditRequest imageEditRequest) {
		// -2 clears bit 1, so the prompt loses its presence bit and its string goes back to the
		// default instance's value.
		imageEditRequest.bitField0_ &= -2;
		imageEditRequest.prompt_ = DEFAULT_INSTANCE.prompt_;
	}

	public static void clearResultPaths(ImageEditRequest imageEditRequest) {
		imageEditRequest.getClass();
		imageEditRequest.resultPaths_ = (com.google.protobuf.y_2.e_2<String>) (com.google.protobuf.y_2.e_2) c0_2.d;
	}

	/**
	 * This field has no presence bit, so only the value is reset.
	 */
	public static void clearSelectedCategoryKey(ImageEditRequest imageEditRequest) {
		imageEditRequest.getClass();
		imageEditRequest.selectedCategoryKey_ = DEFAULT_INSTANCE.selectedCategoryKey_;
	}

	public static void clearSelectedColor(ImageEditRequest imageEditRequest) {
		// -3 clears bit 2, so hasSelectedColor turns false and the colour reads 0.
		imageEditRequest.bitField0_ &= -3;
		imageEditRequest.selectedColor_ = 0;
	}

	public static void clearSelectedImageType(ImageEditRequest imageEditRequest) {
		imageEditRequest.selectedImageType_ = 0;
	}

	public static void clearSelectedSample(ImageEditRequest imageEditRequest) {
		imageEditRequest.selectedSample_ = null;
		// -9 clears bit 8. getSelectedSample then returns the default sample instead of null.
		imageEditRequest.bitField0_ &= -9;
	}

	public static void clearUndoneResultPaths(ImageEditRequest imageEditRequest) {
		imageEditRequest.getClass();
		imageEditRequest.undoneResultPaths_ = (com.google.protobuf.y_2.e_2<String>) (com.google.protobuf.y_2.e_2) c0_2.d;
	}

	public static ImageEditRequest getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static ImageEditRequest defaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Parses against DEFAULT_INSTANCE through w.r. Read failures surface as IOException.
	 */
	public static ImageEditRequest parseFrom(io.sentry.instrumentation.file.g inputStream) throws IOException {
		return (ImageEditRequest) com.google.protobuf.w.r(DEFAULT_INSTANCE, inputStream);
	}

	public static void setActionMode(ImageEditRequest imageEditRequest, ActionMode actionMode) {
		imageEditRequest.getClass();
		imageEditRequest.actionMode_ = actionMode.a();
	}

	public static void setGalleryImage(ImageEditRequest imageEditRequest, String str) {
		imageEditRequest.getClass();
		// getClass() on a null str throws NullPointerException before any field or bit changes.
		str.getClass();
		imageEditRequest.bitField0_ |= 4;
		imageEditRequest.galleryImage_ = str;
	}

	/**
	 * Input path, mask path and category key have no presence bit; setting one only replaces the
	 * string.
	 */
	public static void setInputImagePath(ImageEditRequest imageEditRequest, String str) {
		imageEditRequest.getClass();
		str.getClass();
		imageEditRequest.inputImagePath_ = str;
	}

	public static void setMaskImagePath(ImageEditRequest imageEditRequest, String str) {
		imageEditRequest.getClass();
		str.getClass();
		imageEditRequest.maskImagePath_ = str;
	}

	public static void setPrompt(ImageEditRequest imageEditRequest, String str) {
		imageEditRequest.getClass();
		str.getClass();
		imageEditRequest.bitField0_ |= 1;
		imageEditRequest.prompt_ = str;
	}

	public static void setSelectedCategoryKey(ImageEditRequest imageEditRequest, String str) {
		imageEditRequest.getClass();
		str.getClass();
		imageEditRequest.selectedCategoryKey_ = str;
	}

	/**
	 * The bit lets hasSelectedColor tell an explicit colour 0 from an unset one.
	 */
	public static void setSelectedColor(ImageEditRequest imageEditRequest, int i) {
		imageEditRequest.bitField0_ |= 2;
		imageEditRequest.selectedColor_ = i;
	}

	public static void setSelectedImageType(ImageEditRequest imageEditRequest, SelectedImageType selectedImageType) {
		imageEditRequest.getClass();
		imageEditRequest.selectedImageType_ = selectedImageType.a();
	}

	/**
	 * A null sample is rejected before the field and bit 8 are set, so the bit never marks a null
	 * field.
	 */
	public static void setSelectedSample(ImageEditRequest imageEditRequest, SelectedSample selectedSample) {
		imageEditRequest.getClass();
		selectedSample.getClass();
		imageEditRequest.selectedSample_ = selectedSample;
		imageEditRequest.bitField0_ |= 8;
	}

	@Override
	public final Object m(com.google.protobuf.w.f_2 method) {
		switch (method.ordinal()) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2:
				// Names follow bitField0_, then field numbers 1 to 12 in order, matching the
				// FIELD_NUMBER constants above.
				return new d0_2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "inputImagePath_", "maskImagePath_", "resultPaths_", "undoneResultPaths_", "actionMode_", "prompt_", "selectedColor_", "selectedCategoryKey_", "galleryImage_", "selectedSample_", "selectedImageType_", "customColors_"});
			case 3:
				return new ImageEditRequest();
			case 4:
				return new Builder();
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				// Double-checked locking: the volatile field is read without the lock, then again
				// under the class lock, so at most one parser is created.
				Y_2<ImageEditRequest> parser = PARSER;
				if (parser == null) {
					synchronized (ImageEditRequest.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new com.google.protobuf.w.b_2<>();
							PARSER = parser;
						}
					}
				}
				return parser;
			default:
				throw new UnsupportedOperationException();
		}
	}

	public final ActionMode getActionMode() {
		int i = this.actionMode_;
		ActionMode actionMode = null;
		// Example: 0 gives PROMPT, 1 CUSTOM_IMAGE, 2 COLOR; any other number, such as 7, gives
		// UNRECOGNIZED.
		if (i != 0) {
			if (i == 1) {
				actionMode = ActionMode.CUSTOM_IMAGE;
			} else if (i == 2) {
				actionMode = ActionMode.COLOR;
			}
		} else {
			actionMode = ActionMode.PROMPT;
		}
		return actionMode == null ? ActionMode.UNRECOGNIZED : actionMode;
	}

	public final com.google.protobuf.y_2.d_2 getCustomColorsList() {
		return this.customColors_;
	}

	public final String getGalleryImage() {
		return this.galleryImage_;
	}

	public final String getInputImagePath() {
		return this.inputImagePath_;
	}

	public final String getMaskImagePath() {
		return this.maskImagePath_;
	}

	public final String getPrompt() {
		return this.prompt_;
	}

	public final com.google.protobuf.y_2.e_2 getResultPathsList() {
		return this.resultPaths_;
	}

	public final String getSelectedCategoryKey() {
		return this.selectedCategoryKey_;
	}

	public final int getSelectedColor() {
		return this.selectedColor_;
	}

	public final SelectedImageType getSelectedImageType() {
		int i = this.selectedImageType_;
		SelectedImageType selectedImageType = null;
		// 0 gives NONE, 1 GALLERY_IMAGE, 2 SAMPLE_IMAGE and any other number UNRECOGNIZED.
		if (i != 0) {
			if (i == 1) {
				selectedImageType = SelectedImageType.GALLERY_IMAGE;
			} else if (i == 2) {
				selectedImageType = SelectedImageType.SAMPLE_IMAGE;
			}
		} else {
			selectedImageType = SelectedImageType.NONE;
		}
		return selectedImageType == null ? SelectedImageType.UNRECOGNIZED : selectedImageType;
	}

	public final SelectedSample getSelectedSample() {
		SelectedSample selectedSample = this.selectedSample_;
		// Never returns null: an unset sample reads as SelectedSample's default instance, so
		// hasSelectedSample is needed to tell the two apart.
		return selectedSample == null ? SelectedSample.getDefaultInstance() : selectedSample;
	}

	public final com.google.protobuf.y_2.e_2 getUndoneResultPathsList() {
		return this.undoneResultPaths_;
	}

	public final boolean hasGalleryImage() {
		return (this.bitField0_ & 4) != 0;
	}

	public final boolean hasSelectedColor() {
		return (this.bitField0_ & 2) != 0;
	}

	public final boolean hasSelectedSample() {
		return (this.bitField0_ & 8) != 0;
	}

	/**
	 * Its mutator first calls i(), then passes field b, the message being built, to the static
	 * method of the same name.
	 */
	public static final class Builder extends com.google.protobuf.w.a_2<ImageEditRequest, Builder> implements com.google.protobuf.Q_2 {
		public Builder() {
			super(ImageEditRequest.getDefaultInstance());
		}

		public final void addAllResultPaths(Iterable iterable) {
			// make the message being built mutable before changing it
			i();
			ImageEditRequest.addAllResultPaths(b, iterable);
		}
	}
}
