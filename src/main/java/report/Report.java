package report;

/** A crash report. */
public abstract class Report {
}
