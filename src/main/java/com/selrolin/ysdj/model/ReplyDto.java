package com.selrolin.ysdj.model;

/**
 * Request body sent by ApiService.postCommunityComment to community/comment.
 */
public class ReplyDto {
}
