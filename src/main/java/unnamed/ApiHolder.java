/*
 * Process-wide static slots, one per service type, that start out null; nothing here assigns them,
 * so they must be set elsewhere before any caller reads them.
 */
package unnamed;

public class ApiHolder {

    public static CourseService courseService;


    public static OrderService orderService;


    public static PaymentService paymentService;


    public static MemberService memberService;

    public static VideoService videoService;


    public static MessageService messageService;


    public static UserService userService;


    public static ApiService apiService;

    public static ExamService examService;


    public static TokenService tokenService;

}
