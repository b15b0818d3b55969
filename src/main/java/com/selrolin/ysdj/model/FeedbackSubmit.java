package com.selrolin.ysdj.model;

/**
 * Request body sent by ApiService.submitFeedback to feedback/submit.
 */
public class FeedbackSubmit {
}
