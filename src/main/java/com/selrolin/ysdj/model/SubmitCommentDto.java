/*
 * Declares an empty model type with no fields or methods.
 */
package com.selrolin.ysdj.model;

public class SubmitCommentDto {
}
