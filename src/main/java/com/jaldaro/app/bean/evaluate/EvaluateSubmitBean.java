package com.jaldaro.app.bean.evaluate;

/**
 * Answer of a submitted call rating; no field is read.
 */
public class EvaluateSubmitBean {
}
