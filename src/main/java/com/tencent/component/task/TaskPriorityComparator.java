/*
 * Orders tasks by ascending priority value, so TaskManager's sorted list and pollNext favour lower
 * values. Equal values compare as 0, and the stable sort keeps such tasks in insertion order.
 */
package com.tencent.component.task;

import java.util.Comparator;

class TaskPriorityComparator implements Comparator {
    final TaskManager manager;

    TaskPriorityComparator(TaskManager manager){
        this.manager = manager;
    }

    @Override
    public int compare(Object task1, Object task2){
        return compareTasks((Task) task1, (Task) task2);
    }

    public int compareTasks(Task task1, Task task2){
        if (task1.getPriority().value == task2.getPriority().value){
            return 0;
        } else if(task1.getPriority().value > task2.getPriority().value){
            return 1;
        } else{
            return -1;
        }
    }
}
