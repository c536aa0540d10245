/*
 * Checks the callbacks that take three record lists. The merged one joins the first two lists and
 * ignores the third. The single-result one reports the first record found, or null.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.model.GuessRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class CallbackTest {

    @Test
    public void mergedListPutsSelfRecordsFirstAndDropsTheExtraList() {
        GuessRecord self = new GuessRecord();
        GuessRecord oper = new GuessRecord();
        List<GuessRecord> merged = new ArrayList<>();
        MergedListCallback callback = new MergedListCallback() {
            @Override
            public void onSuccess(List<GuessRecord> records) {
                merged.addAll(records);
            }

            @Override
            public void onError(String errorMessage) {
            }
        };
        // The third list holds a record that must not appear in the result.
        callback.onResults(Arrays.asList(self), Arrays.asList(oper), Arrays.asList(new GuessRecord()));
        // Order matters: the first list's records come before the second's.
        assertEquals(Arrays.asList(self, oper), merged);
    }

    @Test
    public void singleResultIsTheFirstRecordOrNull() {
        GuessRecord[] single = new GuessRecord[1];
        SingleResultCallback callback = new SingleResultCallback() {
            @Override
            public void onSingleResult(GuessRecord firstRecord) {
                single[0] = firstRecord;
            }

            @Override
            public void onError(String errorMessage) {
            }
        };
        GuessRecord oper = new GuessRecord();
        // With an empty first list, the first record of the second list is reported.
        callback.onResults(Collections.emptyList(), Arrays.asList(oper), null);
        assertSame(oper, single[0]);
        // When both lists are empty it reports null, overwriting the record set by the previous
        // call.
        callback.onResults(Collections.emptyList(), Collections.emptyList(), null);
        assertNull(single[0]);
    }
}
