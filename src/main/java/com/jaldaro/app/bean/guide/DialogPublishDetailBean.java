/*
 * Declares no members of its own, so it carries only what the dialog base defines.
 */
package com.jaldaro.app.bean.guide;

public class DialogPublishDetailBean extends DialogDetailBaseBean {
}
