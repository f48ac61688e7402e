package com.prilavia.domain;

/**
 * One bean type carries both successful and error server results.
 */
public interface ServerRespondingListner<ResponseBean>
{

    /* method call whenever we get success response from server */
    void getResponse(ResponseBean response);

    /* method call whenever we get error response from server or there is some error at the time of making and getting response */
    void onError(ResponseBean errorBean);

}
