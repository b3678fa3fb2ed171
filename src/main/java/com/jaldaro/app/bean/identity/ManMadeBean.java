package com.jaldaro.app.bean.identity;

/**
 * /auth/verfy_manual: nothing of the answer is read.
 */
public class ManMadeBean {
}
