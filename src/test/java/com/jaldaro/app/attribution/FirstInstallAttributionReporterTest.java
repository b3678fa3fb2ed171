/*
 * Drives FirstInstallAttributionReporter through a Submitter that records each payload and keeps
 * its callback, so the tests can count sends and answer them with success or failure. The reporter
 * sends only after a request, and only once the channel and identifiers meet its checks.
 */
package com.jaldaro.app.attribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The first-install report: sent once, only with a valid channel and a valid identifier. */
public class FirstInstallAttributionReporterTest {

    private final List<FirstInstallAttributionReporter.Payload> sent = new ArrayList<>();
    private FirstInstallAttributionReporter.ResultCallback last;

    private final FirstInstallAttributionReporter.Submitter submitter = (payload, callback) -> {
        sent.add(payload);
        last = callback;
    };

    @Test
    public void sendsOnceWhenChannelAndIdentifierAreReady() {
        FirstInstallAttributionReporter reporter = new FirstInstallAttributionReporter();
        reporter.requestReport(submitter);
        reporter.updateOaid("00000000-0000");
        reporter.updateChannelCandidate("12");
        assertTrue(sent.isEmpty()); // a candidate channel is not confirmed, and the OAID is all zero
        // The confirmed channel is sent trimmed, as the payload check below shows.
        reporter.updateChannel(" 12 ");
        reporter.updateImei("861234567890123");
        assertEquals(1, sent.size());
        assertEquals("12", sent.get(0).getChannel());
        assertEquals("", sent.get(0).getOaid());
        // Success marks the report completed: a later identifier update and a new request send
        // nothing.
        last.onSuccess();
        reporter.updateOaid("abc");
        reporter.requestReport(submitter);
        assertEquals(1, sent.size());
        assertTrue(reporter.isCompleted());
    }

    @Test
    public void failureNeedsANewRequestAndChannel5002ChecksFormats() {
        FirstInstallAttributionReporter reporter = new FirstInstallAttributionReporter();
        reporter.updateChannel("5002");
        reporter.updateOaid("short");
        // With channel 5002, the short OAID alone does not trigger a send; the IMEI given at the
        // next step does.
        reporter.requestReport(submitter);
        assertTrue(sent.isEmpty());
        reporter.updateImei("861234567890123");
        assertEquals(1, sent.size());
        last.onFailure();
        // After a failure, new identifiers do not resend; only a fresh requestReport does, and the
        // reporter stays incomplete.
        reporter.updateImei("861234567890124");
        assertEquals(1, sent.size());
        reporter.requestReport(submitter);
        assertEquals(2, sent.size());
        assertFalse(reporter.isCompleted());
        assertFalse(AttributionChannelPolicy.isValid("012"));
        assertFalse(AttributionChannelPolicy.shouldApplyRuntimeChannel(false, "7", "8"));
    }
}
