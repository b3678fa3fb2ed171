/*
 * Pop-up detail with no fields of its own, only the inherited title, text and button text.
 */
package com.jaldaro.app.bean.guide;

public class DialogCompleteIdentifyBean extends DialogDetailBaseBean {
}
