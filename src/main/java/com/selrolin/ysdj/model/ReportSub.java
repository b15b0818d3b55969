package com.selrolin.ysdj.model;

/**
 * Request body sent by ApiService.reportCommunity to community/report.
 */
public class ReportSub {
}
