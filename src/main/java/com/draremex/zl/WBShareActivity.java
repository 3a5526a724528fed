/*
 * Takes all its behaviour unchanged from the library's WBShareCallBackActivity, adding nothing.
 */
package com.draremex.zl;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
