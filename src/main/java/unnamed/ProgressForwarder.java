/*
 * Passes the file body's upload progress, uploaded and total counts, unchanged to its
 * UploadAgent's onProgress.
 */
package unnamed;

class ProgressForwarder implements ProgressListener {
    final UploadAgent agent;

    ProgressForwarder(UploadAgent agent) {
        this.agent = agent;
    }

    @Override // unnamed.ProgressListener
    public void onProgress(long uploaded, long total) {
        this.agent.onProgress(uploaded, total);
    }
}
