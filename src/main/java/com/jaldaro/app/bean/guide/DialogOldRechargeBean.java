/*
 * Pop-up detail with no fields of its own beyond the inherited texts.
 */
package com.jaldaro.app.bean.guide;

public class DialogOldRechargeBean extends DialogDetailBaseBean {
}
