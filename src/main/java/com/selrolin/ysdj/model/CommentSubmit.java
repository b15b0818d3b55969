package com.selrolin.ysdj.model;

/**
 * Request body sent by ApiService.submitComment to comment/submit.
 */
public class CommentSubmit {
}
