package com.norlavio.reader.baselib.bean;

/**
 * One entry of the audio book's default error texts, looked up by status code.
 */
public class AudioBookDefaultTextBean {

}
