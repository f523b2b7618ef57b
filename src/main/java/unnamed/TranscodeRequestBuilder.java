/*
 * Declares a final subclass of com.bumptech.glide.h typed with itself and TranscodeType, adding no
 * members.
 */
package unnamed;

public final class TranscodeRequestBuilder<TranscodeType> extends com.bumptech.glide.h<TranscodeRequestBuilder<TranscodeType>, TranscodeType> {
}
