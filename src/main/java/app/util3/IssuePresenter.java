package app.util3;

import java.util.Map;

/**
 * The answer of PayTask.payV2: the status code and the raw result text, read from their keys.
 */
public class IssuePresenter {
    private String resultStatus;
    private String result;

    public IssuePresenter(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
