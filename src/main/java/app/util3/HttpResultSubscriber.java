/*
 * Casts each successful result to HttpResult and prints it to standard output; errors just print
 * their stack trace.
 */
package app.util3;

import com.garretro.hm.hmyouzhu.model.HttpResult;

import app.net.ApiSubscriber;

class HttpResultSubscriber extends ApiSubscriber {

    @Override
    public void onSuccess(Object data) {
        HttpResult httpResult= (HttpResult) data;
        System.out.println(httpResult);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
