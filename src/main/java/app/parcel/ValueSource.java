/*
 * Exposes an asynchronous result that yields a SourceValue.
 */
package app.parcel;

import tasks.AsyncResult;

public
interface ValueSource {

    public AsyncResult<SourceValue> getLoader();

}
