package com.selrolin.ysdj.ui.impl;

import com.selrolin.ysdj.model.SeckillDto;
import com.selrolin.ysdj.model.SeckillListDto;

/**
 * 秒杀页面的回调（SeckillAction）。
 */
public interface SeckillView {

    /**
     * 秒杀场次加载成功
     */
    void showSeckill(SeckillDto seckillDto);

    /**
     * 秒杀商品列表加载成功
     */
    void showSeckillList(SeckillListDto seckillListDto);

    /**
     * 请求失败
     */
    void onError(String msg, int errorType);
}
