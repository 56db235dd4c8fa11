package com.welsalio.app.api.pojo.index_data;

/**
 * Home page data of one category. Its members are read only by the screen's native methods;
 * they are added when those get their bodies.
 */
public class IndexData {
}
