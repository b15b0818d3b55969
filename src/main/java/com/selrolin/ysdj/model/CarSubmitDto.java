package com.selrolin.ysdj.model;

/**
 * One entry of the list sent by ApiService.removeCartItems to shoppingcart/remove.
 */
public class CarSubmitDto {
}
