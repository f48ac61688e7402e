// Stand-in for the universalvideoview library's UniversalMediaController (that library is not
// served from Maven Central). It hands on to android.widget.MediaController.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;

/**
 * The playback controls placed in a layout next to a UniversalVideoView.
 */
public class UniversalMediaController extends MediaController {

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
