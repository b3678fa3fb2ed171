/*
 * Pop-up detail that adds a pop-up image path to the inherited texts.
 */
package com.jaldaro.app.bean.guide;

public class DialogMoonActionBean extends DialogDetailBaseBean {

    private String pop_img_path;

    public String getPop_img_path() {
        return pop_img_path;
    }
}
