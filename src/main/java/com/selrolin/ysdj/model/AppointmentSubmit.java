package com.selrolin.ysdj.model;

/**
 * Request body sent by ApiService.createAppointment to appointment/create.
 */
public class AppointmentSubmit {
}
