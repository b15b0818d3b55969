package com.selrolin.ysdj.model;

import java.util.List;

/**
 * Reply of product/searchProduct: one page of products matching the search.
 */
public class SearchDto {

    private int result;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private PageBean page;

        public PageBean getPage() {
            return page;
        }

        public static class PageBean {

            private List<ResultBean> result;

            public List<ResultBean> getResult() {
                return result;
            }

            /**
             * One product of the page, as in a product list.
             */
            public static class ResultBean extends ProductListDto.DataBean.PageBean.ResultBean {
            }
        }
    }
}
