/*
 * Collection contract for TaskListener entries, added and checked by object but removed by int id,
 * one at a time or as a list.
 */
package unnamed;

import java.util.List;

public interface TaskQueue  {

    boolean add(TaskListener task);

    void clear();

    void removeIds(List<Integer> ids);

    boolean remove(int id);

    int size();

    boolean contains(TaskListener task);
}
