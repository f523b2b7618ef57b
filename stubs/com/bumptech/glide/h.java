// Stand-in for the image library's transition-options base (self type plus transcode type).
package com.bumptech.glide;

public abstract class h<CHILD extends h<CHILD, TranscodeType>, TranscodeType> {
}
