// Stands in for the consumer-side data library's model (not the maker's code; written from this project's callers).
package com.velnoren.vector.data.model.profile;

import com.velnoren.vector.data.model.queue.QueueItem;

import java.util.List;

public class UserQueues {
    private List<QueueItem.UserQueueItem> queues;

    public List<QueueItem.UserQueueItem> getQueues() {
        return queues;
    }
}
