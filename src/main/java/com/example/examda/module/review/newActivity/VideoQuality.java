/*
 * Declaration order gives ordinals 0, 1, 2: SDTV, FLUENCY, UHD.
 */
package com.example.examda.module.review.newActivity;

/**
 * 视频清晰度：标清、流畅、超清
 */
public enum VideoQuality {
	SDTV, FLUENCY, UHD
}
