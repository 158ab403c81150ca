package com.wq.photo.mode;

/**
 * An image of the picker; only named as a list type (FragmentPhotoShow).
 */
public class Images {
}
